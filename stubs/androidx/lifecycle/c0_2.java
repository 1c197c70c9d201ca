// Stand-in for androidx lifecycle Observer.
package androidx.lifecycle;

public interface c0_2 {
    void l(Object value);
}
