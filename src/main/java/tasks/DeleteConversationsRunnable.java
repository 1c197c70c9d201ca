/*
 * Removes the chosen conversations. For each thread id it deletes the messages, the thread row and
 * any saved draft. It then tells the conversation list to reload once and posts the progress
 * dialog's dismissal to the main thread.
 */
package tasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;

import app.sms.MessageSender;
import app.ui.ConversationListFragment;

import java.util.HashSet;

import storage.AppCore;
import storage.ThreadDatabase;

import util.ThreadUtil;

/**
 * Deletes the threads with their messages and drafts, then closes the progress dialog.
 */
public final class DeleteConversationsRunnable implements Runnable {
    public final ConversationListFragment fragment;
    public final Context context;
    public final HashSet<Long> threadIds;
    public final AlertDialog dialog;

    public DeleteConversationsRunnable(ConversationListFragment fragment, Context context, HashSet<Long> threadIds, AlertDialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.threadIds = threadIds;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ThreadDatabase threads = AppCore.get(context).threads;
        SQLiteDatabase db = threads.databaseHelper.getWritableDatabase();
        for (long threadId : threadIds) {
            String[] args = {String.valueOf(threadId)};
            // The deletes are not in one transaction, so a failure partway leaves earlier threads
            // removed and later ones intact.
            db.delete("sms", "thread_id = ?", args);
            db.delete("thread", "_id = ?", args);
            // Thread ids are reused: an empty text removes the thread's draft.
            MessageSender.saveDraft(context, null, threadId, "");
        }
        // One change notification after the loop instead of one per thread.
        threads.notifyConversationListListeners();
        // The dismissal goes through the main-thread handler because run may execute on another
        // thread.
        ThreadUtil.handler.post(dialog::dismiss);
    }
}
