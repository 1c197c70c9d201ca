package app.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.settings.DeleteMessagesTask;

import app.dialog.DialogBuilder;

import app.media.FailureCallback;

import app.alert.AlertParams;
import app.alert.AlertDialogWrapper;

import java.lang.ref.WeakReference;

import app.concurrent.TaskExecutors;

/**
 * Shows a non-cancelable progress dialog, then hands the deletion to a background executor.
 */
public final class ShowDialogRunnable implements Runnable {

    /**
     * Held weakly so a queued runnable does not keep a closed Activity alive.
     */
    public final WeakReference<Context> contextRef;
    public final String title;
    public final String message;
    public final DeleteMessagesTask params;
    public final FailureCallback listener;
    public final com.bumptech.glide.b_2 imageManager;
    public final Handler handler;

    public ShowDialogRunnable(WeakReference<Context> contextRef, String title, String message, DeleteMessagesTask params, Handler handler, FailureCallback listener, com.bumptech.glide.b_2 imageManager) {
        this.contextRef = contextRef;
        this.title = title;
        this.message = message;
        this.params = params;
        this.handler = handler;
        this.listener = listener;
        this.imageManager = imageManager;
    }

    @Override
    public void run() {
        AlertDialogWrapper progressDialog = null;
        final Context context = contextRef.get();
        // If the context is already gone, nothing runs, not even the deletion.
        if (context == null) return;

        // A dialog is only shown for an Activity that is not finishing; otherwise the delete still
        // runs with a null dialog.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            final DialogBuilder builder = new DialogBuilder(context);
            AlertParams alertParams = (AlertParams) builder.alertParams;
            alertParams.title = title;
            alertParams.message = message;
            // The user cannot dismiss it; it closes only when the result is reported.
            alertParams.cancelable = false;
            progressDialog = builder.create();

            // A failed show must not stop the delete from being started.
            try {
                progressDialog.show();
            } catch (Throwable throwable) {
                // Ignore Exceptions
            }
        }

        TaskExecutors.BACKGROUND.execute(new ResultRunnable(params, handler, progressDialog, listener, imageManager));
    }
}
