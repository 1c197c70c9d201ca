package app.progress;

import android.widget.ProgressBar;

/**
 * Holds the progress bar that DeferredUiRunnable updates.
 */
public final class ProgressHolder {
    public final ProgressBar progressBar;

    public ProgressHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
