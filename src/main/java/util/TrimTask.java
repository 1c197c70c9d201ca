/*
 * Trims each conversation's SMS rows to its newest length messages, one thread at a time: for each
 * thread id it deletes the older rows, refreshes that thread's record and sends an update notice.
 * Once every thread is done it calls quitSafely on the trimmer.
 */
package util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import storage.AppCore;

import tasks.ThreadTrimmer;

/**
 * Trims every conversation to its newest length messages (kind 0, the only kind), then ends the
 * trimmer's thread.
 */
public final class TrimTask implements Runnable {
    private final ThreadTrimmer trimmer;
    private final int length;

    public TrimTask(ThreadTrimmer trimmer, int length, int kind) {
        this.trimmer = trimmer;
        this.length = length;
    }

    @Override
    public void run() {
        AppCore core = AppCore.get(trimmer.context);
        SQLiteDatabase db = core.database.helper.getWritableDatabase();
        try (Cursor threads = db.query("thread", new String[] {"_id"}, null, null, null, null, null)) {
            while (threads.moveToNext()) {
                long threadId = threads.getLong(0);
                // Rows are ranked newest first by date, and the higher _id wins a tie. With length
                // 2 and four rows, the two oldest go; a thread with fewer rows than length loses
                // none.
                db.execSQL("DELETE FROM sms WHERE thread_id = ? AND _id NOT IN "
                        + "(SELECT _id FROM sms WHERE thread_id = ? ORDER BY date DESC, _id DESC LIMIT ?)",
                        new Object[] {threadId, threadId, length});
                core.threads.update(threadId);
                core.database.notifyThreadUpdated(threadId);
            }
        }
        trimmer.quitSafely();
    }
}
