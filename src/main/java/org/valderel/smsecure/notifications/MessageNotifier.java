package org.valderel.smsecure.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.security.DecryptionException;

import logging.AppLogger;

import org.valderel.smsecure.R;
import org.valderel.smsecure.crypto.MasterSecret;

import storage.MessageDatabase;
import storage.AppCore;

/**
 * The notification for unread messages: the latest one's address and body (its body only when the
 * master secret is given), with the unread count; cancelled when nothing is unread.
 */
public final class MessageNotifier {
    private static final int NOTIFICATION_ID = 1338;
    private static final String CHANNEL_ID = "messages";

    private MessageNotifier() {
    }

    public static void updateNotification(Context context, MasterSecret masterSecret) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MessageDatabase database = AppCore.get(context).database;
        SQLiteDatabase db = database.helper.getReadableDatabase();
        try (Cursor cursor = db.query("sms", new String[] {"address", "body"},
                "read = 0", null, null, null, "date DESC, _id DESC", "1")) {
            if (!cursor.moveToFirst()) {
                manager.cancel(NOTIFICATION_ID);
                return;
            }
            String text = context.getString(R.string.MessageNotifier_encrypted_message);
            if (masterSecret != null) {
                try {
                    text = database.decryptBody(masterSecret, cursor.getString(1));
                } catch (DecryptionException e) {
                    AppLogger.log("MessageNotifier", e);
                }
            }
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            int unreadCount = (int) DatabaseUtils.queryNumEntries(db, "sms", "read = 0");
            manager.notify(NOTIFICATION_ID, builder.setSmallIcon(R.drawable.icon_notification)
                    .setContentTitle(cursor.getString(0)).setContentText(text).setNumber(unreadCount).build());
        }
    }
}
