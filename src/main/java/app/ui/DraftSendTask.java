package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.sms.MessageSender;

import java.util.HashSet;

import util.ThreadUtil;

/**
 * Sends the draft of each selected thread, then closes the progress dialog and tells the callback.
 */
public final class DraftSendTask implements Runnable {
    public final ConversationListFragment fragment;
    public final Context context;
    public final HashSet<Long> threadIds;
    public final MessageSender sender;
    public final SendCallback callback;
    public final AlertDialog dialog;

    public DraftSendTask(ConversationListFragment fragment, Context context, HashSet<Long> threadIds, MessageSender sender, SendCallback callback, AlertDialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.threadIds = threadIds;
        this.sender = sender;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        for (long threadId : threadIds) sender.sendDraft(threadId);
        ThreadUtil.handler.post(() -> {
            dialog.dismiss();
            callback.onDraftsSent();
        });
    }
}
