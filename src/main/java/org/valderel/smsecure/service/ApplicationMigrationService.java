/*
 * Imports the system's SMS into the app's encrypted store in the background. onStartCommand takes
 * the master secret from the intent and queues importSystemSms on the job manager, then stops that
 * start once the import returns. importSystemSms reads the provider in date order and maps each
 * address to a thread. It writes encrypted rows in one transaction, then recomputes the touched
 * threads' summaries and the notification.
 */
package org.valderel.smsecure.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.provider.Telephony;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.valderel.smsecure.ApplicationContext;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.notifications.MessageNotifier;

import recipients.Recipient;

import service.MigrationBinder;

import storage.AppCore;

/**
 * The service that clients bind to while the app's data is migrated. Started with a master secret,
 * it imports the system's text messages into the encrypted store, off the main thread, and
 * refreshes the notification for those that are unread.
 */
public class ApplicationMigrationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new MigrationBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MasterSecret masterSecret = intent == null ? null : intent.getParcelableExtra("master_secret");
        // Without a secret no body can be encrypted, so this start is stopped at once and nothing
        // is imported; a null intent ends the same way.
        if (masterSecret == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ApplicationContext.getInstance(this).getJobManager().add(() -> {
            importSystemSms(masterSecret);
            // stopSelf(startId) ends the service only if no later start has arrived, so a second
            // start's queued import keeps it alive.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    /**
     * Copies each system message into `sms`: received ones as base type 20, sent ones as 22. The
     * inserts run in one transaction; each touched thread's summary is recomputed once afterwards.
     */
    private void importSystemSms(MasterSecret masterSecret) {
        AppCore core = AppCore.get(this);
        // Caches address to thread id so each address reaches the thread table once; for example,
        // 40 messages from two numbers cost two lookups.
        Map<String, Long> threadIds = new HashMap<>();
        Set<Long> touchedThreads = new LinkedHashSet<>();
        String[] columns = {Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.DATE_SENT, Telephony.Sms.READ, Telephony.Sms.TYPE};
        try (Cursor cursor = getContentResolver().query(Telephony.Sms.CONTENT_URI, columns, null, null, Telephony.Sms.DATE)) {
            // With a null cursor the method returns here, so no thread summary or notification is
            // refreshed.
            if (cursor == null) return;
            SQLiteDatabase db = core.database.helper.getWritableDatabase();
            db.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    String address = cursor.getString(0);
                    // Rows without an address are skipped, since threads are keyed by address.
                    if (address == null) continue;
                    Long threadId = threadIds.get(address);
                    if (threadId == null) {
                        // getThreadIdFor writes through the same database inside the open
                        // transaction, so a thread created here is rolled back with the messages
                        // if the loop throws.
                        threadId = core.threads.getThreadIdFor(new Recipient(address), 1);
                        threadIds.put(address, threadId);
                    }
                    ContentValues values = new ContentValues(7);
                    values.put("thread_id", threadId);
                    values.put("address", address);
                    // A null body is stored as the encryption of an empty string, so every
                    // imported row holds a decryptable body.
                    values.put("body", core.database.encryptBody(masterSecret, cursor.getString(1) == null ? "" : cursor.getString(1)));
                    values.put("date", cursor.getLong(2));
                    values.put("date_sent", cursor.getLong(3));
                    values.put("read", cursor.getInt(4));
                    // Any provider type other than inbox, such as sent or draft, is stored as 22.
                    values.put("type", cursor.getInt(5) == Telephony.Sms.MESSAGE_TYPE_INBOX ? 20 : 22);
                    db.insert("sms", null, values);
                    touchedThreads.add(threadId);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Summaries are recomputed after the commit, once per touched thread in first-seen order,
        // instead of once per message.
        for (long threadId : touchedThreads) core.threads.update(threadId);
        MessageNotifier.updateNotification(this, masterSecret);
    }
}
