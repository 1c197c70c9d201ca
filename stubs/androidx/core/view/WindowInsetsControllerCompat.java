// Stand-in for androidx WindowInsetsControllerCompat: its implementations by API level, which set light system bar icons.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    private WindowInsetsControllerCompat() {
    }

    /** WindowInsetsControllerCompat.Impl: light system bar icons. */
    public abstract static class Impl {
        /** Light status bar icons. */
        public abstract void setAppearanceLightStatusBars(boolean light);

        /** Light navigation bar icons. */
        public abstract void setAppearanceLightNavigationBars(boolean light);
    }

    /** Impl20: light status bar by the decor's system UI flags. */
    public static class Impl20 extends Impl {
        final Window mWindow;

        public Impl20(Window window, SoftwareKeyboardControllerCompat keyboard) {
            mWindow = window;
        }

        void flag(int flag, boolean on) {
            View decor = mWindow.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
        }

        @Override
        public void setAppearanceLightStatusBars(boolean light) {
            flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        }

        @Override
        public void setAppearanceLightNavigationBars(boolean light) {
        }
    }

    /** Impl26: adds light navigation bar icons. */
    public static class Impl26 extends Impl20 {
        public Impl26(Window window, SoftwareKeyboardControllerCompat keyboard) {
            super(window, keyboard);
        }

        @Override
        public void setAppearanceLightNavigationBars(boolean light) {
            flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        }
    }

    /** Impl30: hands on to the platform WindowInsetsController. */
    public static class Impl30 extends Impl {
        final WindowInsetsController mInsetsController;
        public Window mWindow;

        public Impl30(WindowInsetsController controller, SoftwareKeyboardControllerCompat keyboard) {
            mInsetsController = controller;
        }

        @Override
        public void setAppearanceLightStatusBars(boolean light) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            mInsetsController.setSystemBarsAppearance(light ? flag : 0, flag);
        }

        @Override
        public void setAppearanceLightNavigationBars(boolean light) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            mInsetsController.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }

    /** Impl35; Impl30 does the work. */
    public static class Impl35 extends Impl30 {
        public Impl35(WindowInsetsController controller, SoftwareKeyboardControllerCompat keyboard) {
            super(controller, keyboard);
        }
    }
}
