package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the sms table (one row per message, body encrypted under the master
 * secret) and the thread table (one row per recipient, with its latest snippet and unread count).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER, "
                + "date_sent INTEGER, date_delivery_received INTEGER, read INTEGER DEFAULT 0, type INTEGER, subscription_id INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE thread (_id INTEGER PRIMARY KEY, address TEXT UNIQUE, type INTEGER, date INTEGER DEFAULT 0, "
                + "message_count INTEGER DEFAULT 0, snippet TEXT, unread_count INTEGER DEFAULT 0, read INTEGER DEFAULT 1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
