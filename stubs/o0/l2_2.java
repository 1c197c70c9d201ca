// Stand-in for androidx WindowInsetsControllerCompat.Impl: light system bar icons.
package o0;

public abstract class l2_2 {
    /** Light status bar icons. */
    public abstract void b(boolean light);

    /** Light navigation bar icons. */
    public abstract void a(boolean light);
}
