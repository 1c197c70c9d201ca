package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Removes stored messages from the sms table, keeping their thread's summary current.
 */
public final class MessageStore {
    public final ThreadDatabase threads;

    public MessageStore(ThreadDatabase threads) {
        this.threads = threads;
    }

    /** Deletes the message; false when there was no such row. */
    public boolean delete(long messageId) {
        SQLiteDatabase db = threads.databaseHelper.getWritableDatabase();
        String[] args = {String.valueOf(messageId)};
        long threadId;
        try (Cursor cursor = db.query("sms", new String[] {"thread_id"}, "_id = ?", args, null, null, null)) {
            if (!cursor.moveToFirst()) return false;
            threadId = cursor.getLong(0);
        }
        db.delete("sms", "_id = ?", args);
        threads.update(threadId);
        return true;
    }
}
