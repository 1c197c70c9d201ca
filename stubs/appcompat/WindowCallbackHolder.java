// Stands for appcompat's ToolbarActionBar menu-click listener: hands items to the action bar's window callback.
package appcompat;

import android.view.Window;

import widget.MenuCallbackRef;

public class WindowCallbackHolder implements MenuCallbackRef {
    public final ActionBar actionBar;

    public WindowCallbackHolder(Window.Callback windowCallback) {
        actionBar = new ActionBar(windowCallback);
    }

    /** The action bar's part used here. */
    public static class ActionBar {
        public final Window.Callback windowCallback;

        public ActionBar(Window.Callback windowCallback) {
            this.windowCallback = windowCallback;
        }
    }
}
