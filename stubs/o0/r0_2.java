// Stand-in for androidx ViewCompat: the insets listener setter.
package o0;

import android.view.View;

import java.util.WeakHashMap;

public final class r0_2 {
    public static final WeakHashMap a_4 = new WeakHashMap();

    private r0_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        public static void c(View view, View.OnApplyWindowInsetsListener listener) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }
}
