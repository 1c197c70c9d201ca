package app.ui;

import android.view.View;
import android.view.WindowInsets;

/**
 * Behaviour selected by kind. Kind 10: the insets listener of an activity's content view, which
 * pads the content by the system bars. Kind 13: the failure listener of the message delete job.
 */
public class ContentInsetsListener implements View.OnApplyWindowInsetsListener, app.media.FailureCallback {
    public final int kind;

    public ContentInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return WindowInsets.CONSUMED;
    }
}
