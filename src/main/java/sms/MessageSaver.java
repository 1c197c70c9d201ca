/*
 * Saves an outgoing message as a row in the sms table. save builds a SecureSms for group updates,
 * or a plain SmsBase otherwise, from the record. It passes that message to insertMessage and
 * deletes the record from messageStore only after the insert returns. insertMessage encrypts the
 * body, picks a type code from the message's runtime class and writes the row. It then marks the
 * thread read, updates and notifies it, posts a MessageSentEvent and queues an SmsReceivedEvent
 * job.
 */
package sms;

import android.content.ContentValues;
import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import events.MessageSentEvent;
import events.SmsReceivedEvent;

import java.util.Locale;

import org.valderel.smsecure.ApplicationContext;
import org.valderel.smsecure.crypto.MasterSecret;

import outgoing.SmsBase;

import recipients.Recipient;

import app.message.DisplayableMessageRecord;

import storage.AppCore;
import storage.DatabaseHelper;
import storage.MessageDatabase;

public class MessageSaver {

    public static void save(Context context, MasterSecret masterSecret, DisplayableMessageRecord message) {
        final long id = message.messageId;
        final boolean isGroup = message.isGroupUpdate();
        final long threadId = message.threadId;
        final String body = message.listener.getText();
        final int subscriptionId = message.deliveryState;
        final Recipient recipient = message.contact;

        final SmsBase m = isGroup
                          ? new SecureSms(subscriptionId, recipient, body)
                          : new SmsBase(subscriptionId, recipient, body)
        ;

        insertMessage(context, masterSecret, m, threadId, true);
        AppCore.get(context).messageStore.delete(id);
    }

    /**
     * Returns the thread id, not the new row id; a threadId of -1 is first resolved from the
     * recipient.
     */
    public static long insertMessage(Context context, MasterSecret masterSecret, SmsBase m, long threadId, boolean deliver) {
        final MessageDatabase database = AppCore.get(context).database;

        final Recipient recipient = (Recipient) m.recipient;

        if (threadId == -1) {
            threadId = AppCore.get(context).threads.getThreadIdFor(recipient, 1);
        }

        final long now = System.currentTimeMillis();

        // Each sms subclass shown overrides withBody to return its own type, so the instanceof
        // checks below still see the original class after encryption.
        m = m
                .withBody(database.encryptBody(masterSecret, (String) m.body))
                ;

        final Context c = (Context) database.context;
        // Each class maps to a fixed type code, and deliver adds bit 0x40 to it.
        long type;
        if (m instanceof AsciiSms) {
            type = 2147516438L;
        } else if (m instanceof SecureSms) {
            type = 2155872278L;
        } else if (m instanceof PlainSms) {
            type = 2151677974L;
        } else {
            type = 2147483670L;
        }

        if (deliver) {
            type |= 0x40;
        }

        final ContentValues v = new ContentValues(7);
        {

            // Formats the number for the network's country, falling back to the SIM's country. If
            // neither is known, or anything throws, the raw number is stored.
            String address = ((Recipient) m.recipient).getAddress().getNumber();
            try {
                final TelephonyManager manager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);

                String simCountryIso = null;
                if (manager != null) {
                    simCountryIso = manager.getNetworkCountryIso();
                    if (TextUtils.isEmpty(simCountryIso)) {
                        simCountryIso = manager.getSimCountryIso();
                    }
                }

                if (!TextUtils.isEmpty(simCountryIso)) {
                    address = PhoneNumberUtils.formatNumber(address, simCountryIso.toUpperCase(Locale.ROOT));
                }

            } catch (Exception ignore) {
            }

            v.put("address", address);
        }

        v.put("thread_id", threadId);
        v.put("body", (String) m.body);
        v.put("date", now);
        v.put("date_sent", now);
        v.put("date_delivery_received", "0");
        v.put("read", 1);
        v.put("type", type);
        v.put("subscription_id", m.subscriptionId);

        // The new row id is passed to the SmsReceivedEvent job below.
        final long messageId = ((DatabaseHelper) database.helper).getWritableDatabase().insert("sms", "address", v);

        AppCore.get(c).threads.setRead(threadId, true);
        AppCore.get(c).threads.update(threadId);
        database.notifyThreadUpdated(threadId);

        database.eventBus.post(new MessageSentEvent(c, threadId));

        ApplicationContext
                .getInstance(context)
                .getJobManager().add(new SmsReceivedEvent(context, messageId, recipient.getAddress().getId()))
        ;

        return threadId;
    }

}
