package app.ui;

/**
 * Told on the main thread once the selected drafts were sent.
 */
public interface SendCallback {
    void onDraftsSent();
}
