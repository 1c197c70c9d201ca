package crypto;

import android.content.Context;

import app.message.MessageRecord;

import org.valderel.smsecure.crypto.MasterSecret;

import outgoing.SmsBase;

import sms.MessageSaver;

/**
 * Sends a message's text again on one subscription (SIM), stored in the recipient's thread.
 */
public final class MessageSubscriptionHelper {
    private MessageSubscriptionHelper() {
    }

    public static void handleForSubscription(Context context, MasterSecret masterSecret, MessageRecord record, int subscriptionId) {
        MessageSaver.insertMessage(context, masterSecret, new SmsBase(subscriptionId, record.contact, record.listener.getText()), -1, false);
    }
}
