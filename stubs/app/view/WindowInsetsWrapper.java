// Stands for androidx.core's WindowInsetsCompat over the platform WindowInsets.
package app.view;

import android.view.WindowInsets;

public class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        impl = new WindowInsetsImpl(insets);
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsWrapper && impl.insets.equals(((WindowInsetsWrapper) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
