/*
 * Carries both halves of a message deletion. In mode 0, which runs on the background executor, it
 * deletes each selected message and posts a mode-1 instance through the given Handler. In mode 1
 * it dismisses the progress dialog and then either logs the failure or updates the conversation
 * fragment. The payload and result fields change meaning with mode, so each constructor fixes
 * which types they hold.
 */
package app.conversation;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.common.OwnerCallback;
import app.message.DisplayableMessageRecord;

import app.settings.DeleteMessagesTask;

import app.ui.ConversationFragment;
import app.ui.ConversationHost;

import app.list.ListRefresher;

import storage.AppCore;

import app.media.FailureCallback;

import logging.AppLogger;

import java.util.Set;

import org.valderel.smsecure.ConversationActivity;

public final class ResultRunnable implements Runnable {

    public ResultRunnable(DeleteMessagesTask params, Handler handler, AlertDialog progressDialog, FailureCallback listener, OwnerCallback callback) {
        this.mode = 0;
        this.payload = params;
        this.result = handler;
        this.dialog = progressDialog;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Mode 0's run builds this with exactly one of throwable and boolean1 non-null.
     */
    public ResultRunnable(AlertDialog progressDialog, Throwable throwable, FailureCallback listener, OwnerCallback callback, Boolean boolean1) {
        this.mode = 1;
        this.dialog = progressDialog;
        this.payload = throwable;
        this.listener = listener;
        this.callback = callback;
        this.result = boolean1;
    }

    // 0: delete in the background, 1: report the outcome
    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                DeleteMessagesTask params = (DeleteMessagesTask) payload;
                Handler handler = (Handler) result;
                Boolean deleted = null;
                Throwable throwable = null;
                try {
                    final Set<DisplayableMessageRecord> selectedItems = (Set<DisplayableMessageRecord>) params.selectedMessages;
                    final Context context = (Context) params.context;
                    boolean result = false;

                    // result becomes true if any single delete reports true. Deletes returning
                    // false, true, false give true, and an empty set gives false.
                    for (DisplayableMessageRecord m : selectedItems) {
                        if (AppCore.get(context).messageStore.delete(m.messageId))
                            result = true;
                    }

                    deleted = result;

                } catch (Throwable t) {
                    throwable = t;
                }
                handler.post(new ResultRunnable(dialog, throwable, listener, callback, deleted));
                return;
            }
            case 1: {
                final Throwable throwable = (Throwable) payload;
                // If dismissing throws, the exception is swallowed so the outcome is still
                // reported.
                if (dialog != null) {
                    try {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    } catch (Throwable throwable2) {
                        // Ignore Exceptions
                    }
                }
                if (throwable != null) {
                    // The failure is logged only when a listener is present, and the list is not
                    // refreshed in this branch.
                    if (listener != null) {
                        AppLogger.log(5, "p0", "Delete failed", throwable);
                    }
                } else {
                    // callback.owner must be a ConversationFragment, and a non-null host must be a
                    // ConversationActivity; otherwise these casts throw on this thread.
                    final ConversationFragment conversation = (ConversationFragment) callback.owner;
                    // Both lastMessageId fields are reset to -1 only when something was deleted.
                    // The list is refreshed either way.
                    if (Boolean.TRUE.equals((Boolean) result)) {
                        conversation.lastMessageId = -1L;
                        ConversationHost host = conversation.conversationHost;
                        if (host != null) {
                            ((ConversationActivity) host).lastMessageId = -1L;
                        }
                    }
                    if (conversation.listRefresher != null) {
                        conversation.listRefresher.refresh();
                    }
                }
                return;
            }
        }
    }

    public final Object payload;
    public final Object result;
    public final FailureCallback listener;
    public final AlertDialog dialog;
    public final OwnerCallback callback;
}
