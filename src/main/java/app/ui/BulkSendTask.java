/*
 * Runnable that walks a set of thread ids and, for each one, sets the read flag to the opposite of
 * unread and then updates that thread.
 */
package app.ui;

import android.content.Context;

import java.util.HashSet;

import storage.ThreadDatabase;
import storage.AppCore;

/**
 * Marks the threads unread, or read (and their messages with them); kind 1 is the only kind.
 */
public final class BulkSendTask implements Runnable {
    public final Context context;
    public final HashSet<Long> threadIds;
    public final boolean unread;
    public final int kind;

    public BulkSendTask(Context context, HashSet<Long> threadIds, boolean unread, int kind) {
        this.context = context;
        this.threadIds = threadIds;
        this.unread = unread;
        this.kind = kind;
    }

    @Override
    public void run() {
        ThreadDatabase threads = AppCore.get(context).threads;
        // An empty set does nothing.
        for (long threadId : threadIds) {
            threads.setRead(threadId, !unread);
            // For each id, update runs only after setRead has changed that thread.
            threads.update(threadId);
        }
    }
}
