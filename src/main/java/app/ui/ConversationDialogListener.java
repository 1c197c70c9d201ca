/*
 * When the dialog button is pressed, the conversation's settings are applied with the activity's
 * master secret and the given thread id, and then a thread is opened in the activity.
 */
package app.ui;

import android.content.DialogInterface;

import storage.AppCore;
import recipients.Recipient;
import app.sms.ConversationSettings;

import org.valderel.smsecure.ConversationActivity;

public final class ConversationDialogListener implements DialogInterface.OnClickListener {
    public final ConversationActivity activity;
    public final Recipient conversation;
    public final int threadId;

    public ConversationDialogListener(ConversationActivity conversationActivity, Recipient recipient, int i) {
        this.activity = conversationActivity;
        this.conversation = recipient;
        this.threadId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConversationSettings.apply(this.activity, this.activity.masterSecret, this.conversation, this.threadId);
        // The activity's current thread id is used unless it is -1. In that case a thread id for
        // the recipient is looked up through AppCore's thread store, with argument 1.
        long resolvedThreadId = this.activity.currentThreadId;
        if (resolvedThreadId == -1) {
            resolvedThreadId = AppCore.get(this.activity.getApplicationContext()).threads.getThreadIdFor(this.conversation, 1);
        }
        this.activity.openThread(resolvedThreadId);
    }
}
