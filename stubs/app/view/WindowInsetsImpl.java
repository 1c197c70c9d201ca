// Stands for androidx.core's WindowInsetsCompat.Impl: the platform insets it wraps.
package app.view;

import android.view.WindowInsets;

public class WindowInsetsImpl {
    public final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
