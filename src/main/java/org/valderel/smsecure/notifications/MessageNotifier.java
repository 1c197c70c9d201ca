package org.valderel.smsecure.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.security.DecryptionException;

import logging.AppLogger;

import org.valderel.smsecure.R;
import org.valderel.smsecure.crypto.MasterSecret;

import storage.MessageDatabase;
import storage.AppCore;

import util.PreferenceHelper;

/**
 * The notification for unread messages: the latest one's address and body (its body only when the
 * master secret is given), with the unread count; cancelled when nothing is unread. A muted
 * contact's messages count only once the mute has ended; with notification privacy on, it shows
 * only the app's name and "New message". It plays the chosen notification sound (none for Silent).
 */
public final class MessageNotifier {
    private static final int NOTIFICATION_ID = 1338;
    private static final String CHANNEL_ID = "messages";

    private MessageNotifier() {
    }

    public static void updateNotification(Context context, MasterSecret masterSecret) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MessageDatabase database = AppCore.get(context).database;
        SharedPreferences mutes = context.getSharedPreferences("recipient_preferences", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        String address = null;
        String body = null;
        int unreadCount = 0;
        try (Cursor cursor = database.helper.getReadableDatabase().query("sms", new String[] {"address", "body"},
                "read = 0", null, null, null, "date DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                if (mutes.getLong(cursor.getString(0) + "_muted_until", 0) > now) continue;
                if (unreadCount++ == 0) {
                    address = cursor.getString(0);
                    body = cursor.getString(1);
                }
            }
        }
        if (unreadCount == 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        String text = context.getString(R.string.MessageNotifier_encrypted_message);
        if (PreferenceHelper.getBoolean(context, "pref_notification_privacy", false)) {
            address = context.getString(R.string.app_name);
            text = context.getString(R.string.MessageNotifier_new_message);
        } else if (masterSecret != null) {
            try {
                text = database.decryptBody(masterSecret, body);
            } catch (DecryptionException e) {
                AppLogger.log("MessageNotifier", e);
            }
        }
        String ringtone = PreferenceHelper.getString(context, "pref_key_ringtone", Settings.System.DEFAULT_NOTIFICATION_URI.toString());
        Uri sound = ringtone.isEmpty() ? null : Uri.parse(ringtone);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // A channel keeps the sound it was made with, so each sound has a channel of its own.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID + ":" + ringtone, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channel.getId());
        } else {
            builder = new Notification.Builder(context).setSound(sound);
        }
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(address).setContentText(text).setNumber(unreadCount).build());
    }
}
