package events;

import android.content.Context;
import android.database.Cursor;
import android.telephony.SmsManager;

import app.security.DecryptionException;

import logging.AppLogger;

import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.KeyCachingService;

import storage.AppCore;
import storage.MessageDatabase;

/**
 * The send job: reads a stored outgoing row, decrypts its body with the cached master secret and
 * hands it to the platform's SmsManager for the given address.
 */
public final class SmsReceivedEvent implements Runnable {
    public final Context context;
    public final long messageId;
    public final String address;

    public SmsReceivedEvent(Context context, long messageId, String address) {
        this.context = context;
        this.messageId = messageId;
        this.address = address;
    }

    @Override
    public void run() {
        MasterSecret masterSecret = KeyCachingService.masterSecret;
        if (masterSecret == null) {
            AppLogger.log("SmsSendJob", "No master secret cached, message " + messageId + " not sent");
            return;
        }
        MessageDatabase database = AppCore.get(context).database;
        try (Cursor cursor = database.helper.getReadableDatabase().query("sms", new String[] {"body", "subscription_id"},
                "_id = ?", new String[] {String.valueOf(messageId)}, null, null, null)) {
            if (!cursor.moveToFirst()) return;
            String body = database.decryptBody(masterSecret, cursor.getString(0));
            int subscriptionId = cursor.getInt(1);
            SmsManager manager = subscriptionId == -1 ? SmsManager.getDefault() : SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
            manager.sendTextMessage(address, null, body, null, null);
        } catch (DecryptionException e) {
            AppLogger.log("SmsSendJob", e);
        }
    }
}
