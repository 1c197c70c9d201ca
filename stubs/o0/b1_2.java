// Stand-in for androidx WindowCompat: setDecorFitsSystemWindows.
package o0;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class b1_2 {
    private b1_2() {
    }

    public static void a(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
        } else {
            View decor = window.getDecorView();
            int layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(fits ? flags & ~layout : flags | layout);
        }
    }
}
