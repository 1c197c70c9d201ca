// Stand-in for an androidx R8 pair class: fields k and l.
package a0;

public final class i_2 {
    public final Object k;
    public final Object l;

    public i_2(int kind, Object k, Object l) {
        this.k = k;
        this.l = l;
    }
}
