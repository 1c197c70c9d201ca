// Stand-in for androidx FragmentHostCallback: holds the host's fragment manager.
package androidx.fragment.app;

public class b0_2 {
    public final FragmentManager m;

    public b0_2(FragmentManager m) {
        this.m = m;
    }
}
