/*
 * When the confirm button of the send-drafts dialog is pressed, shows a progress dialog and queues
 * a DraftSendTask on the fragment's executor. The task gets the selected thread ids, the message
 * sender, the callback and that progress dialog, so the click handler itself returns at once.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.sms.MessageSender;

import java.util.HashSet;

import org.valderel.smsecure.R;

public final class DraftSendDialogListener implements DialogInterface.OnClickListener {
    public final SendCallback callback;
    public final Context context;
    public final ConversationListFragment fragment;
    public final HashSet<Long> selected;
    /**
     * Despite its name, this field holds the MessageSender the task uses to send.
     */
    public final MessageSender threads;

    public DraftSendDialogListener(ConversationListFragment conversationListFragment, Context context, HashSet<Long> hashSet, MessageSender sender, SendCallback sendCallback) {
        this.fragment = conversationListFragment;
        this.context = context;
        this.selected = hashSet;
        this.threads = sender;
        this.callback = sendCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        // The dialog is created and shown before the task is queued, so it is already visible when
        // the task receives it.
        AlertDialog progressDialog = ConversationListFragment.showProgressDialog(context, context.getString(R.string.ConversationListFragment_sending), this.context.getString(R.string.ConversationListFragment_sending_selected_drafts));
        this.fragment.executor.execute(new DraftSendTask(this.fragment, this.context, this.selected, this.threads, this.callback, progressDialog));
    }
}
