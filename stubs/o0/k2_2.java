// Stand-in for androidx WindowInsetsControllerCompat.Impl35; j2_2 does the work.
package o0;

import android.view.WindowInsetsController;

public class k2_2 extends j2_2 {
    public k2_2(WindowInsetsController controller, a2.j keyboard) {
        super(controller, keyboard);
    }
}
