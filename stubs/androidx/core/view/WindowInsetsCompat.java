// Stands for androidx.core's WindowInsetsCompat over the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        mImpl = new Impl(insets);
    }

    public int getSystemWindowInsetTop() {
        return mImpl.mPlatformInsets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && mImpl.mPlatformInsets.equals(((WindowInsetsCompat) o).mImpl.mPlatformInsets);
    }

    @Override
    public int hashCode() {
        return mImpl.mPlatformInsets.hashCode();
    }

    /** Stands for WindowInsetsCompat.Impl: the platform insets it wraps. */
    public static class Impl {
        public final WindowInsets mPlatformInsets;

        public Impl(WindowInsets insets) {
            mPlatformInsets = insets;
        }

        public boolean isConsumed() {
            return mPlatformInsets.isConsumed();
        }
    }
}
