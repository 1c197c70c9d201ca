// Stand-in for androidx WindowInsetsControllerCompat.Impl30: hands on to the platform WindowInsetsController.
package o0;

import android.view.Window;
import android.view.WindowInsetsController;

public class j2_2 extends l2_2 {
    final WindowInsetsController controller;
    public Window b;

    public j2_2(WindowInsetsController controller, a2.j keyboard) {
        this.controller = controller;
    }

    @Override
    public void b(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }

    @Override
    public void a(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
