package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.valderel.smsecure.notifications.MessageNotifier;
import org.valderel.smsecure.service.KeyCachingService;

import recipients.Recipient;

/**
 * The thread table: one conversation per recipient address, with its message count, latest
 * date and snippet, unread count and read flag.
 */
public final class ThreadDatabase {
    public static final Uri CONVERSATION_LIST_URI = Uri.parse("content://org.valderel.smsecure/conversation-list");

    public final Context context;
    public final DatabaseHelper databaseHelper;

    public ThreadDatabase(Context context, DatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
    }

    /** The thread of the recipient's address, created (with the given type) when there is none. */
    public long getThreadIdFor(Recipient recipient, int distributionType) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String address = recipient.getAddress().getNumber();
        try (Cursor cursor = db.query("thread", new String[] {"_id"}, "address = ?", new String[] {address}, null, null, null)) {
            if (cursor.moveToFirst()) return cursor.getLong(0);
        }
        ContentValues values = new ContentValues(3);
        values.put("address", address);
        values.put("type", distributionType);
        values.put("date", System.currentTimeMillis());
        return db.insert("thread", null, values);
    }

    /**
     * Sets the thread's read flag; marking it read also marks its messages read and refreshes the
     * notification.
     */
    public void setRead(long threadId, boolean read) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String[] args = {String.valueOf(threadId)};
        ContentValues values = new ContentValues(1);
        values.put("read", read ? 1 : 0);
        db.update("thread", values, "_id = ?", args);
        if (read) {
            db.update("sms", values, "thread_id = ? AND read = 0", args);
            MessageNotifier.updateNotification(context, KeyCachingService.masterSecret);
        }
    }

    /**
     * Recomputes the thread's summary from its messages: count, unread count, and the latest
     * message's date and (stored) body as the snippet.
     */
    public void update(long threadId) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String[] args = {String.valueOf(threadId)};
        ContentValues values = new ContentValues(4);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*), TOTAL(read = 0) FROM sms WHERE thread_id = ?", args)) {
            cursor.moveToFirst();
            values.put("message_count", cursor.getInt(0));
            values.put("unread_count", cursor.getInt(1));
        }
        try (Cursor cursor = db.query("sms", new String[] {"date", "body"}, "thread_id = ?", args, null, null, "date DESC, _id DESC", "1")) {
            if (cursor.moveToFirst()) {
                values.put("date", cursor.getLong(0));
                values.put("snippet", cursor.getString(1));
            } else {
                values.putNull("snippet");
            }
        }
        db.update("thread", values, "_id = ?", args);
        notifyConversationListListeners();
    }

    public void notifyConversationListListeners() {
        context.getContentResolver().notifyChange(CONVERSATION_LIST_URI, null);
    }
}
