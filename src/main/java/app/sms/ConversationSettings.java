/*
 * Saves and reads a subscription id per recipient in the conversation_settings preferences, keyed
 * by the recipient's address number.
 */
package app.sms;

import android.content.Context;

import recipients.Recipient;

import org.valderel.smsecure.ConversationActivity;
import org.valderel.smsecure.crypto.MasterSecret;

/**
 * A conversation's settings: the subscription (SIM) its messages go out on, kept per recipient.
 */
public final class ConversationSettings {
    private ConversationSettings() {
    }

    public static void apply(ConversationActivity activity, MasterSecret masterSecret, Recipient recipient, int subscriptionId) {
        // apply() writes in the background, and a later write for the same number replaces the
        // earlier one.
        activity.getSharedPreferences("conversation_settings", Context.MODE_PRIVATE).edit()
                .putInt(recipient.getAddress().getNumber(), subscriptionId).apply();
    }

    public static int subscriptionId(Context context, Recipient recipient) {
        // -1 means no subscription was saved for that number; MessageSender passes the result
        // straight to SmsBase.
        return context.getSharedPreferences("conversation_settings", Context.MODE_PRIVATE).getInt(recipient.getAddress().getNumber(), -1);
    }
}
