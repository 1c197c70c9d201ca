// Stands for appcompat's ToolbarActionBar: the toolbar (through its wrapper) and the window callback.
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
}
