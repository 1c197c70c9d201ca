// Stands for appcompat's ToolbarActionBar: the toolbar (through its wrapper), the window callback and the menu clicker.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class ToolbarActionBar {
    public final ToolbarWidgetWrapper mDecorToolbar;
    public final Window.Callback mWindowCallback;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback callback) {
        mDecorToolbar = new ToolbarWidgetWrapper(toolbar);
        mWindowCallback = callback;
    }

    /** Stands for the action bar's mMenuClicker: the toolbar's click listener, which hands items to the window callback. */
    public static class MenuClicker implements Toolbar.OnMenuItemClickListener {
        public final ToolbarActionBar actionBar;

        public MenuClicker(ToolbarActionBar actionBar) {
            this.actionBar = actionBar;
        }
    }
}
