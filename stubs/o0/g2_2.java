// Stand-in for androidx WindowInsetsControllerCompat.Impl20/23: light status bar by the decor's system UI flags.
package o0;

import android.view.View;
import android.view.Window;

public class g2_2 extends l2_2 {
    final Window window;

    public g2_2(Window window, a2.j keyboard) {
        this.window = window;
    }

    void flag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void b(boolean light) {
        flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void a(boolean light) {
    }
}
