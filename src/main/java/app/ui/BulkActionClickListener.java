/*
 * On a click, hands the fragment's executor two jobs. The first is a BulkSendTask built from the
 * selected thread ids and the unread flag. The second posts the fragment's onDraftsSent back to
 * the main thread through ThreadUtil's handler. Nothing runs on the calling thread beyond
 * submitting them.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.HashSet;

import util.ThreadUtil;

public final class BulkActionClickListener implements View.OnClickListener {
    public final Context context;
    public final ConversationListFragment fragment;
    /**
     * The set is shared with the caller and passed on as it is, so the task sees any later changes
     * the fragment makes to it.
     */
    public final HashSet<Long> selectedThreads;
    public final boolean unread;

    public BulkActionClickListener(ConversationListFragment conversationListFragment, Context context, HashSet<Long> hashSet, boolean z) {
        this.fragment = conversationListFragment;
        this.context = context;
        this.selectedThreads = hashSet;
        this.unread = z;
    }

    @Override
    public final void onClick(View view) {
        // The reload job is submitted after this one, so on an executor that runs jobs in
        // submission order it starts only after the bulk task has finished.
        this.fragment.executor.execute(new BulkSendTask(this.context, this.selectedThreads, this.unread, 1));
        // Afterwards the selection is cleared and the list reloaded, as after sending drafts.
        this.fragment.executor.execute(() -> ThreadUtil.handler.post(this.fragment::onDraftsSent));
    }
}
