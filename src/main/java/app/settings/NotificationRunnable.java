/*
 * Background task chosen by mode. Mode 1 marks every thread and SMS row as read, notifies the
 * conversation-list listeners, and then refreshes notifications. Mode 0, and any other value, only
 * refresh notifications with the stored secret. PreferenceChangeListener queues it in mode 0 on
 * the settings fragment's single-thread executor.
 */
package app.settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import storage.AppCore;
import storage.DatabaseHelper;
import storage.ThreadDatabase;

import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.notifications.MessageNotifier;

public final class NotificationRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final MasterSecret secret;

    public NotificationRunnable(Context context, MasterSecret secret, int mode) {
        this.mode = mode;
        this.context = context;
        this.secret = secret;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MasterSecret secret = this.secret;
        Context context = this.context;

        // Case 0 and the default branch do the same thing, so any mode other than 1 only refreshes
        // notifications.
        switch (mode) {
            case 0:
                MessageNotifier.updateNotification(context, secret);
                return;
            case 1:
                { // Marks every thread and every message as read.
                    ThreadDatabase threadDatabase = AppCore.get(context).threads;
                    {
                        // A null where clause updates every row, so all threads are marked read in
                        // one statement.
                        SQLiteDatabase writable = ((DatabaseHelper) threadDatabase.databaseHelper).getWritableDatabase();
                        Integer readFlag = 1;
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put("read", readFlag);
                        writable.update("thread", contentValues, null, null);
                    }

                    {
                        // SMS rows are updated the same way, through the helper of the app-wide
                        // message database looked up from the thread store's context.
                        SQLiteDatabase writable = ((DatabaseHelper) AppCore.get((Context) threadDatabase.context).database.helper).getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("read", 1);
                        writable.update("sms", contentValues, null, null);
                    }

                    // Listeners are told only after both tables are updated, so a refreshed
                    // conversation list sees both changes.
                    threadDatabase.notifyConversationListListeners();

                    // In this mode a null secret skips the notification refresh, while the other
                    // modes pass the secret on without checking it.
                    if (secret != null) MessageNotifier.updateNotification(context, secret);
                }
                return;
            default:
                MessageNotifier.updateNotification(context, secret);
        }
    }
}
