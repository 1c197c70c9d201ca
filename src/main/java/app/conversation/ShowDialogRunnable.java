/*
 * Starts a message deletion from the UI side. It shows a non-cancelable progress dialog, then
 * hands a mode-0 ResultRunnable to the background executor. The context is held weakly, so if it
 * has been collected, run returns and nothing is deleted. A non-Activity context or a finishing
 * Activity gets no dialog, but the deletion still runs with a null dialog, which mode 1 tolerates.
 */
package app.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.common.OwnerCallback;
import app.settings.DeleteMessagesTask;

import app.media.FailureCallback;

import java.lang.ref.WeakReference;

import app.concurrent.TaskExecutors;

public final class ShowDialogRunnable implements Runnable {

    public final WeakReference<Context> contextRef;
    public final String title;
    public final String message;
    public final DeleteMessagesTask params;
    public final FailureCallback listener;
    public final OwnerCallback callback;
    public final Handler handler;

    public ShowDialogRunnable(WeakReference<Context> contextRef, String title, String message, DeleteMessagesTask params, Handler handler, FailureCallback listener, OwnerCallback callback) {
        this.contextRef = contextRef;
        this.title = title;
        this.message = message;
        this.params = params;
        this.handler = handler;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        AlertDialog progressDialog = null;
        final Context context = contextRef.get();
        if (context == null) return;

        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Title, message and cancelability are written directly into the builder's AlertParams
            // before create is called.
            AlertController.AlertParams alertParams = builder.P;
            alertParams.mTitle = title;
            alertParams.mMessage = message;
            alertParams.mCancelable = false;
            progressDialog = builder.create();

            try {
                // A failed show is ignored. The dialog reference is still passed on and is
                // dismissed later only if it is showing.
                progressDialog.show();
            } catch (Throwable throwable) {
                // Ignore Exceptions
            }
        }

        TaskExecutors.BACKGROUND.execute(new ResultRunnable(params, handler, progressDialog, listener, callback));
    }
}
