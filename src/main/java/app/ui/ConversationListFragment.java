/*
 * Lists the threads newest first as inflated rows, reloading on every resume and whenever the
 * conversation list URI changes. Each load rebuilds all rows, recomputes which threads are unread
 * and trims the selection to threads still shown. The selection drives a bar whose bulk,
 * send-drafts and delete buttons each act on a copy of it; onDraftsSent clears it and reloads.
 * onResume also posts a DeferredUiRunnable carrying a fresh reminder token and the first reminder
 * that applies.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.concurrent.TaskExecutors;
import app.reminder.ReminderButtonListener;
import app.settings.TimeoutDialogClickListener;
import app.sms.MessageSender;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Executor;

import org.valderel.smsecure.ConversationActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.components.reminder.ReminderView;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.KeyCachingService;

import storage.AppCore;
import storage.MessageDatabase;
import storage.ThreadDatabase;

import util.DefaultSmsChecker;
import util.PreferenceHelper;
import util.ThreadUtil;

/**
 * The threads, newest first: recipient, snippet and unread count. A long press selects threads;
 * the selection offers marking read or unread, sending their drafts and deleting them. The
 * reminder banner sits on top.
 */
public class ConversationListFragment extends androidx.fragment.app.Fragment implements SendCallback {
    /**
     * A single-thread executor, so work queued on it runs one task at a time in submission order.
     */
    public final Executor executor = TaskExecutors.BACKGROUND;
    public MasterSecret masterSecret;
    public ReminderView reminderView;
    /**
     * Incremented on every onResume and passed, with its new value, to the posted
     * DeferredUiRunnable.
     */
    public int reminderToken;
    public final HashSet<Long> selected = new HashSet<>();
    /**
     * Threads shown bold in the latest load; updateSelectionBar reads it to choose the bulk
     * action.
     */
    private final HashSet<Long> unread = new HashSet<>();
    private LinearLayout list;
    private View selectionBar;
    private Button bulkButton;
    /**
     * list is null after onDestroyView, so a late change notification skips load.
     */
    private final ContentObserver observer = new ContentObserver(ThreadUtil.handler) {
        @Override
        public void onChange(boolean selfChange) {
            if (list != null) load();
        }
    };

    /** A shown, non-cancelable dialog with a spinner. */
    public static AlertDialog showProgressDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
        builder.P.mTitle = title;
        builder.P.mMessage = message;
        // Back and outside touches cannot dismiss the dialog, so the caller must dismiss the
        // returned instance.
        builder.P.mCancelable = false;
        builder.P.mView = new ProgressBar(context);
        return builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.conversation_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        reminderView = view.findViewById(R.id.reminder);
        list = view.findViewById(R.id.thread_list);
        selectionBar = view.findViewById(R.id.selection_bar);
        bulkButton = view.findViewById(R.id.bulk_button);
        view.findViewById(R.id.send_drafts_button).setOnClickListener(v -> new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.ConversationListFragment_send_drafts)
                .setPositiveButton(android.R.string.ok, new DraftSendDialogListener(this, requireContext(), new HashSet<>(selected), new MessageSender(requireContext(), masterSecret), this))
                .setNegativeButton(android.R.string.cancel, null).show());
        view.findViewById(R.id.delete_button).setOnClickListener(v -> new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.ConversationListFragment_delete_selected_conversations)
                .setPositiveButton(android.R.string.ok, new TimeoutDialogClickListener(this, requireContext(), new HashSet<>(selected), 1)).setNegativeButton(android.R.string.cancel, null).show());
        // With notifyForDescendants false, only a notification on this exact URI reloads the list.
        requireContext().getContentResolver().registerContentObserver(ThreadDatabase.CONVERSATION_LIST_URI, false, observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, before load uses it to decrypt snippets.
        masterSecret = KeyCachingService.masterSecret;
        load();
        // The token is incremented before posting, so each resume sends a value no earlier post
        // carried.
        ThreadUtil.handler.post(new DeferredUiRunnable(this, ++reminderToken, reminderCode(requireContext()), 0));
    }

    @Override
    public void onDestroyView() {
        requireContext().getContentResolver().unregisterContentObserver(observer);
        list = null;
        super.onDestroyView();
    }

    /** The first reminder that applies (see ReminderTypes), or -1. */
    private static int reminderCode(Context context) {
        // The checks run in priority order: default SMS (only while it is not dismissed and the
        // app is not the default), then import, then delivery reports (skipped once they are
        // enabled or their reminder is dismissed), then rate. Example: the app is the default,
        // import is dismissed, reports are on and rate is not dismissed, which returns 3;
        // ReminderTypes maps that to banner 4.
        if (!PreferenceHelper.getBoolean(context, ReminderButtonListener.KEYS[0], false) && !DefaultSmsChecker.isDefaultSmsApp(context)) return 0;
        if (!PreferenceHelper.getBoolean(context, ReminderButtonListener.KEYS[5], false)) return 1;
        if (!PreferenceHelper.getBoolean(context, ReminderButtonListener.KEYS[1], false) && !PreferenceHelper.getBoolean(context, ReminderButtonListener.KEYS[2], false)) return 2;
        return PreferenceHelper.getBoolean(context, ReminderButtonListener.KEYS[3], false) ? -1 : 3;
    }

    private void load() {
        Context context = requireContext();
        MessageDatabase database = AppCore.get(context).database;
        HashSet<Long> shown = new HashSet<>();
        // Cleared before rebuilding, so a thread that has since been read loses its unread mark.
        unread.clear();
        list.removeAllViews();
        // Unread is counted from the messages' read flags, as the thread update counts it.
        try (Cursor c = database.helper.getReadableDatabase().rawQuery("SELECT _id, address, snippet, "
                + "(SELECT COUNT(*) FROM sms WHERE sms.thread_id = thread._id AND sms.read = 0), read FROM thread ORDER BY date DESC", null)) {
            while (c.moveToNext()) {
                long threadId = c.getLong(0);
                String address = c.getString(1);
                String snippet = c.getString(2);
                View row = LayoutInflater.from(context).inflate(R.layout.conversation_list_item, list, false);
                TextView from = row.findViewById(R.id.from);
                from.setText(address);
                int unreadCount = c.getInt(3);
                // A thread is bold when its own read flag is 0 or any of its sms rows is unread,
                // even if the two disagree.
                if (c.getInt(4) == 0 || unreadCount > 0) {
                    from.setTypeface(null, Typeface.BOLD);
                    unread.add(threadId);
                }
                // A null snippet leaves the text as inflated; a snippet that cannot be decrypted
                // shows the encrypted-message placeholder.
                if (snippet != null) {
                    snippet = database.decryptOrNull(masterSecret, snippet);
                    ((TextView) row.findViewById(R.id.snippet)).setText(snippet != null ? snippet : context.getString(R.string.MessageNotifier_encrypted_message));
                }
                ((TextView) row.findViewById(R.id.unread_count)).setText(unreadCount > 0 ? String.valueOf(unreadCount) : "");
                // Keeps the selection highlight across reloads.
                row.setActivated(selected.contains(threadId));
                row.setOnLongClickListener(v -> {
                    toggleSelection(v, threadId);
                    return true;
                });
                // While anything is selected, a tap toggles the row instead of opening the thread.
                row.setOnClickListener(v -> {
                    if (!selected.isEmpty()) toggleSelection(v, threadId);
                    else startActivity(new Intent(context, ConversationActivity.class).putExtra("thread_id", threadId).putExtra("address", address));
                });
                list.addView(row);
                shown.add(threadId);
            }
        }
        // Drops selected threads that are no longer listed, for example after they were deleted.
        selected.retainAll(shown);
        updateSelectionBar();
    }

    private void toggleSelection(View row, long threadId) {
        if (!selected.remove(threadId)) selected.add(threadId);
        row.setActivated(selected.contains(threadId));
        updateSelectionBar();
    }

    /** The bulk action marks the selection read when any of it is unread, else unread. */
    private void updateSelectionBar() {
        selectionBar.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
        // disjoint means no selected thread is unread, so the button offers mark as unread.
        // Example: selected {3, 7} and unread {7} are not disjoint, so the button marks them read.
        boolean markUnread = Collections.disjoint(selected, unread);
        bulkButton.setText(markUnread ? R.string.ConversationListFragment_mark_as_unread : R.string.ConversationListFragment_mark_as_read);
        // The listener is rebuilt on every update with a copy of the current selection and the
        // chosen direction.
        bulkButton.setOnClickListener(new BulkActionClickListener(this, requireContext(), new HashSet<>(selected), markUnread));
    }

    @Override
    public void onDraftsSent() {
        // Cleared before the reload, so updateSelectionBar hides the bar.
        selected.clear();
        if (list != null) load();
    }
}
