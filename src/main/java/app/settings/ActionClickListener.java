/*
 * Handles dialog button clicks by choosing an action from kind. Kind 0 trims threads for the chats
 * settings fragment, which it reaches through a MultiTypeHolder. Any other kind sends a
 * "TERMINATE" message from a ConversationActivity and then opens that conversation's thread. The
 * three fields are fixed at construction, so one instance repeats the same action on every click.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import compat.MultiTypeHolder;

import storage.AppCore;

import outgoing.SmsBase;

import org.valderel.smsecure.ConversationActivity;

import recipients.Recipient;

import sms.MessageSaver;
import sms.PlainSms;

import tasks.ThreadTrimmer;

import util.TrimTask;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final int value;

    public ActionClickListener(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The fields are copied into locals before the switch, and the index of the pressed button
        // is not used.
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;

        switch (kind) {
            case 0:
                Context context = ((ChatsPreferenceFragment) ((MultiTypeHolder) target).delegate)
                        .getContext();
                // getContext returns null once the fragment is detached, so a click after that
                // does nothing.
                if (context != null) {
                    // The trim does not run inside the click; a TrimTask built with value and 0 is
                    // posted to the trimmer's handler.
                    ThreadTrimmer threadDatabase = new ThreadTrimmer(context);
                    ((Handler) threadDatabase.handler).post(new TrimTask(threadDatabase, value, 0));
                }
                break;
            default:
                // Sends the session-terminating message, then moves to its thread.
                ConversationActivity activity = (ConversationActivity) target;
                // Returns without inserting anything when the conversation is not single, and the
                // same happens below when there is no recipient.
                if (!activity.isSingleConversation()) return;
                Recipient recipient = activity.recipient;
                if (recipient == null) return;
                final long NO_THREAD_ID = -1L;
                MessageSaver.insertMessage(activity, activity.masterSecret, new PlainSms(new SmsBase(value, recipient, "TERMINATE"), "TERMINATE"), NO_THREAD_ID, false);
                // If the activity has no thread yet (-1), the thread id is looked up from the
                // threads store for the recipient, so openThread never receives -1.
                long threadId = activity.currentThreadId;
                if (threadId == NO_THREAD_ID) threadId = AppCore.get(activity.getApplicationContext()).threads.getThreadIdFor(recipient, 1);
                activity.openThread(threadId);
                break;
        }
    }
}
