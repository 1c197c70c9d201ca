// Stand-in for androidx WindowInsetsControllerCompat.Impl26: adds light navigation bar icons.
package o0;

import android.view.View;
import android.view.Window;

public class h2_2 extends g2_2 {
    public h2_2(Window window, a2.j keyboard) {
        super(window, keyboard);
    }

    @Override
    public void a(boolean light) {
        flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
