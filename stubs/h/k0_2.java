// Stands for appcompat's ToolbarActionBar (R8 name): the toolbar (through its wrapper a_4) and the window callback b.
package h;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class k0_2 {
    public final Decor a_4;
    public final Window.Callback b;

    public k0_2(Toolbar toolbar, Window.Callback callback) {
        a_4 = new Decor(toolbar);
        b = callback;
    }

    /** The toolbar wrapper. */
    public static class Decor {
        public final Toolbar a;

        public Decor(Toolbar toolbar) {
            a = toolbar;
        }
    }
}
