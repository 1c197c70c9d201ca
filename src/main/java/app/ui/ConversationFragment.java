/*
 * Shows the host activity's thread as inflated rows in a LinearLayout and rebuilds them whenever
 * content under the thread URI changes. onViewCreated copies the master secret and thread id from
 * the ConversationActivity, wires the delete button, loads once and only then registers the
 * observer. onDestroyView unregisters it and nulls list, which the observer checks before
 * refreshing. Each load decrypts the thread's sms bodies into records, trims the selection to
 * records still present and reports the newest message id back to the activity. The delete button
 * is visible only while the selection is non-empty.
 */
package app.ui;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.list.ListRefresher;
import app.message.DisplayableMessageRecord;
import app.message.EncryptedMessageRecord;
import app.message.ScannerMenuCallback;
import app.recipients.Sender;
import app.settings.DialogClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.valderel.smsecure.ConversationActivity;
import org.valderel.smsecure.ConversationItem;
import org.valderel.smsecure.R;
import org.valderel.smsecure.crypto.MasterSecret;

import recipients.Recipient;

import storage.AppCore;
import storage.MessageDatabase;

/**
 * The messages of the host's thread, oldest first, each shown through its record's display text;
 * a long press selects messages for deletion.
 */
public class ConversationFragment extends androidx.fragment.app.Fragment {
    /**
     * Stays -1 until onViewCreated copies the activity's current thread id.
     */
    public long threadId = -1;
    /**
     * Id of the last record bound, which is the newest because of the query order; -1 when the
     * thread has no messages.
     */
    public long lastMessageId = -1;
    public ConversationHost conversationHost;
    public ListRefresher listRefresher;
    public MasterSecret masterSecret;
    /**
     * Survives a reload only when the new load holds an equal record, since retainAll compares by
     * the record's equals.
     */
    public final Set<DisplayableMessageRecord> selected = new HashSet<>();
    private LinearLayout list;
    private View deleteButton;
    /**
     * Runs on ThreadUtil's handler; list is null after onDestroyView, so a late notification does
     * not touch a destroyed view.
     */
    private final ContentObserver observer = new ContentObserver(util.ThreadUtil.handler) {
        @Override
        public void onChange(boolean selfChange) {
            if (list != null) listRefresher.refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ConversationActivity activity = (ConversationActivity) getActivity();
        conversationHost = activity;
        masterSecret = activity.masterSecret;
        threadId = activity.currentThreadId;
        list = view.findViewById(R.id.message_list);
        deleteButton = view.findViewById(R.id.delete_button);
        // The dialog gets a copy of the selection taken at click time, so toggling rows while it
        // is open does not change what it deletes.
        deleteButton.setOnClickListener(v -> new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.ConversationFragment_delete_selected_messages)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(1, this, new HashSet<>(selected))).setNegativeButton(android.R.string.cancel, null).show());
        // Set before the observer is registered, so onChange never finds a null refresher.
        listRefresher = this::loadMessages;
        loadMessages();
        // With notifyForDescendants true, a change to any URI under THREAD_URI also triggers a
        // reload.
        activity.getContentResolver().registerContentObserver(MessageDatabase.THREAD_URI, true, observer);
    }

    @Override
    public void onDestroyView() {
        getActivity().getContentResolver().unregisterContentObserver(observer);
        list = null;
        super.onDestroyView();
    }

    private void loadMessages() {
        Context context = requireContext();
        Recipient recipient = ((ConversationActivity) conversationHost).recipient;
        MessageDatabase database = AppCore.get(context).database;
        List<EncryptedMessageRecord> records = new ArrayList<>();
        // Sorted by date and then _id, so messages with equal dates keep insertion order and the
        // last row is the newest.
        try (Cursor c = database.helper.getReadableDatabase().query("sms", new String[] {"_id", "body", "date", "type", "subscription_id"},
                "thread_id = ?", new String[] {String.valueOf(threadId)}, null, null, "date, _id")) {
            while (c.moveToNext()) {
                // null is shown as an encrypted message
                String body = database.decryptOrNull(masterSecret, c.getString(1));
                long date = c.getLong(2);
                records.add(new EncryptedMessageRecord(context, c.getLong(0), new ScannerMenuCallback(body, body != null), recipient,
                        new Sender(null, recipient.getAddress().getNumber()), 0, date, date, threadId, -1, date, c.getLong(3), null, null, c.getInt(4)));
            }
        }
        // Drops selected records whose message is gone, for example after a delete.
        selected.retainAll(records);
        list.removeAllViews();
        // Reset first so that an empty thread reports -1 to the activity.
        lastMessageId = -1;
        for (EncryptedMessageRecord record : records) {
            ConversationItem item = (ConversationItem) LayoutInflater.from(context).inflate(R.layout.conversation_item, list, false);
            item.bind(this, record);
            list.addView(item);
            lastMessageId = record.messageId;
        }
        ((ConversationActivity) conversationHost).lastMessageId = lastMessageId;
        deleteButton.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void toggleSelection(ConversationItem item, DisplayableMessageRecord record) {
        // remove returns false when the record was absent, so this single line toggles: a present
        // record is removed and an absent one is added.
        if (!selected.remove(record)) selected.add(record);
        item.setActivated(selected.contains(record));
        deleteButton.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
