/*
 * Robolectric tests that drive the conversation list screen. Each test seeds threads through
 * MessageSaver with the shared test secret, starts ConversationListActivity and reads rows back as
 * "from,snippet,unread" strings. The static master secret is set before each test and cleared
 * after it, so one test's key never reaches the next. Work handed to the background executor is
 * flushed with settle before rows are checked. Further tests cover the reminder banner, the import
 * of system SMS into encrypted storage, and how ProgressHolder turns a done/total pair into a bar
 * state.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.concurrent.TaskExecutors;
import app.progress.ProgressHolder;
import app.sms.MessageSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.valderel.smsecure.ConversationListActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.service.ApplicationMigrationService;
import org.valderel.smsecure.service.KeyCachingService;

import outgoing.SmsBase;
import recipients.Recipient;
import sms.MessageSaver;
import sms.MessageSaverTest;
import storage.AppCore;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {
    /**
     * The Robolectric application context, shared by the helpers that write to the app's database
     * and preferences.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void unlock() {
        // Every helper here encrypts with this same secret, so rows written by thread can be read
        // back by the screen.
        KeyCachingService.masterSecret = MessageSaverTest.SECRET;
    }

    @After
    public void lock() {
        // The field is static, so clearing it here keeps a key set by one test from leaking into
        // the next.
        KeyCachingService.masterSecret = null;
    }

    /**
     * setup() runs the activity through create, start and resume; idling the main looper
     * afterwards lets posted list loads reach the views before the fragment is looked up in the
     * content container.
     */
    public static ConversationListFragment start() {
        ConversationListActivity activity = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ConversationListFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    long thread(String number, String body) {
        // Passing -1 as the thread id lets insertMessage choose the thread; the returned id is
        // what the tests use to address that thread later.
        return MessageSaver.insertMessage(context, MessageSaverTest.SECRET, new SmsBase(-1, new Recipient(number), body), -1, false);
    }

    static void settle() throws Exception {
        // Waiting on a no-op task and then idling the main looper gives background work a chance
        // to finish and post its results to the views before a test asserts on them.
        TaskExecutors.BACKGROUND.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the visible child at index, not an adapter position, and joins its three text fields;
     * an empty last field means no unread count is shown, as in "5552222,there,".
     */
    public static String row(ConversationListFragment fragment, int index) {
        View row = ((ViewGroup) fragment.getView().findViewById(R.id.thread_list)).getChildAt(index);
        return ((TextView) row.findViewById(R.id.from)).getText() + "," + ((TextView) row.findViewById(R.id.snippet)).getText() + ","
                + ((TextView) row.findViewById(R.id.unread_count)).getText();
    }

    @Test
    public void listShowsThreadsAndSelectionMarksAndSendsDrafts() throws Exception {
        long first = thread("5551111", "hello");
        // Marks every stored message unread directly in SQL, before the second thread exists, so
        // only the first thread's summary picks up an unread count of 1 after threads.update.
        AppCore.get(context).database.helper.getWritableDatabase().execSQL("UPDATE sms SET read = 0");
        AppCore.get(context).threads.update(first);
        long second = thread("5552222", "there");
        ConversationListFragment fragment = start();
        // The thread written later lists first; the first thread at index 1 still shows its unread
        // count of 1.
        assertEquals("5552222,there,", row(fragment, 0));
        assertEquals("5551111,hello,1", row(fragment, 1));

        ViewGroup list = fragment.getView().findViewById(R.id.thread_list);
        // A long click starts a selection; because the selected thread has unread messages, the
        // bulk button offers to mark it read.
        list.getChildAt(1).performLongClick();
        TextView bulk = fragment.getView().findViewById(R.id.bulk_button);
        assertEquals("Mark as read", bulk.getText().toString());
        bulk.performClick();
        // Marking read runs off the main thread, so the row only loses its count after settle.
        settle();
        assertEquals("5551111,hello,", row(fragment, 1));
        // The action cleared the selection: the next one acts on newly selected threads only.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.selection_bar).getVisibility());

        // Index 1 still holds the first thread; its draft is saved after the selection is made,
        // and sending drafts acts on the selected thread.
        list.getChildAt(1).performLongClick();
        MessageSender.saveDraft(context, MessageSaverTest.SECRET, first, "draft one");
        fragment.getView().findViewById(R.id.send_drafts_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after confirming lets the progress dialog appear, so the latest dialog is the
        // "Sending" one rather than the confirmation.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sending", shadowOf(progress).getTitle().toString());
        settle();
        assertFalse(progress.isShowing());
        // The sent draft becomes the thread's newest message, so the first thread moves to index 0
        // with the draft as its snippet, and the stored draft is emptied.
        assertEquals("5551111,draft one,", row(fragment, 0));
        assertEquals("", MessageSender.getDraft(context, MessageSaverTest.SECRET, first));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.selection_bar).getVisibility());

        // Clicking a row without a selection opens its conversation.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // With the first thread now at index 0, row 1 is the second thread; getLongExtra returns 0
        // if the thread_id extra is missing.
        assertEquals(second, opened.getLongExtra("thread_id", 0));

        // A draft is saved before deleting so the test can check that deleting the thread also
        // removes its draft.
        MessageSender.saveDraft(context, MessageSaverTest.SECRET, first, "deleted with its thread");
        list.getChildAt(0).performLongClick();
        fragment.getView().findViewById(R.id.delete_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deleting", shadowOf(progress).getTitle().toString());
        settle();
        assertFalse(progress.isShowing());
        assertEquals(1, list.getChildCount());
        assertEquals("5552222,there,", row(fragment, 0));
        // Besides the list shrinking to one row, no sms rows may remain for the deleted thread id.
        assertEquals(0, DatabaseUtils.queryNumEntries(AppCore.get(context).database.helper.getReadableDatabase(), "sms", "thread_id = " + first));
        assertEquals("", MessageSender.getDraft(context, MessageSaverTest.SECRET, first));
    }

    @Test
    public void markAllReadLeavesNoThreadUnread() {
        long first = thread("5551111", "hello");
        AppCore.get(context).database.helper.getWritableDatabase().execSQL("UPDATE sms SET read = 0");
        AppCore.get(context).threads.setRead(first, false);
        AppCore.get(context).threads.update(first);
        ConversationListFragment fragment = start();
        assertEquals("5551111,hello,1", row(fragment, 0));

        // Run directly on the test thread with argument 1; one idle of the main looper is then
        // enough for the row to lose its unread count.
        new app.settings.NotificationRunnable(context, MessageSaverTest.SECRET, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5551111,hello,", row(fragment, 0));
        // A selection holding no unread thread offers to mark it unread.
        ((ViewGroup) fragment.getView().findViewById(R.id.thread_list)).getChildAt(0).performLongClick();
        assertEquals("Mark as unread", ((TextView) fragment.getView().findViewById(R.id.bulk_button)).getText().toString());
    }

    @Test
    public void withoutSecretSnippetsShowAsEncrypted() {
        thread("5551111", "hello");
        // Cleared after the message is stored but before the screen starts, so the snippet cannot
        // be decrypted and the placeholder text is shown.
        KeyCachingService.masterSecret = null;
        assertEquals("5551111,Encrypted message,", row(start(), 0));
    }

    /** The system's SMS provider, holding one received message. */
    public static class SystemSms extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with the same single row whatever the uri or selection;
         * MatrixCursor.addRow throws IllegalArgumentException unless the projection has exactly
         * six columns, and the values land in projection order.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(p);
            cursor.addRow(new Object[] {"5553333", "from the phone", 1000L, 900L, 0, 1});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void importActionCopiesTheSystemMessagesEncrypted() throws Exception {
        // Registering the provider under the authority "sms" makes the migration service's reads
        // of the system messages resolve to SystemSms.
        Robolectric.buildContentProvider(SystemSms.class).create("sms");
        Intent intent = new Intent(context, ApplicationMigrationService.class).putExtra("master_secret", MessageSaverTest.SECRET);
        Robolectric.buildService(ApplicationMigrationService.class, intent).create().startCommand(0, 1);
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        // await has no timeout, so the test blocks until the job manager runs the countdown queued
        // after the migration service was started.
        org.valderel.smsecure.ApplicationContext.getInstance(context).getJobManager().add(done::countDown);
        done.await();
        // The imported message shows as its sender and body with an unread count of 1.
        assertEquals("5553333,from the phone,1", row(start(), 0));
    }

    @Test
    public void reminderBannerShowsEachKindAndItsButtonsAct() {
        ConversationListFragment fragment = start();
        ReminderViewCheck check = new ReminderViewCheck(fragment);
        // Not the default SMS app: that reminder shows first.
        check.expect("Use as default SMS app", "Make default");
        check.action();
        assertNotNull(shadowOf(fragment.getActivity()).getNextStartedActivity());

        check.post(1);
        check.expect("Import system SMS", "Import");
        shadowOf(fragment.getActivity()).clearStartedServices();
        // Started services are cleared first, so the next started service is the one launched by
        // the Import button.
        check.action();
        Intent service = shadowOf(fragment.getActivity()).getNextStartedService();
        assertEquals(ApplicationMigrationService.class.getName(), service.getComponent().getClassName());
        assertSame(MessageSaverTest.SECRET, service.getParcelableExtra("master_secret"));
        // Pressing Import also stores the dismissed flag for the import reminder.
        assertTrue(PreferenceHelper.getBoolean(context, "reminder_sms_import_dismissed", false));

        check.post(2);
        check.expect("Delivery reports", "Enable");
        check.action();
        assertTrue(PreferenceHelper.getBoolean(context, "pref_delivery_report_sms", false));

        check.post(3);
        check.expect("Rate this app", "Rate now");
        // The dismiss button hides the banner and records the rate reminder as dismissed in
        // preferences.
        check.view.dismissButton.performClick();
        assertEquals(View.GONE, check.view.getVisibility());
        assertTrue(PreferenceHelper.getBoolean(context, "reminder_rate_dismissed", false));

        check.post(2);
        // A token one below the fragment's current reminderToken stands for an outdated update;
        // running it with code 7 must leave the banner as it was, while code 7 with the current
        // token hides it.
        int stale = fragment.reminderToken - 1;
        new DeferredUiRunnable(fragment, stale, 7, 0).run();
        assertEquals(View.VISIBLE, check.view.getVisibility());
        check.post(7);
        assertEquals(View.GONE, check.view.getVisibility());
    }

    /**
     * Helper bound to one fragment and its reminder view; post delivers a reminder code with the
     * fragment's current token, and expect checks the banner is visible with the given title and
     * button label.
     */
    static final class ReminderViewCheck {
        final ConversationListFragment fragment;
        final org.valderel.smsecure.components.reminder.ReminderView view;

        ReminderViewCheck(ConversationListFragment fragment) {
            this.fragment = fragment;
            this.view = fragment.reminderView;
        }

        void post(int code) {
            new DeferredUiRunnable(fragment, fragment.reminderToken, code, 0).run();
        }

        void expect(String title, String button) {
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(title, view.titleView.getText().toString());
            assertEquals(button, view.actionButton.getText().toString());
        }

        void action() {
            view.actionButton.performClick();
        }
    }

    @Test
    public void progressHolderShowsIndeterminateOrClampedPercentage() {
        // The horizontal style is used so the bar can switch between indeterminate and determinate
        // progress.
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        ProgressHolder holder = new ProgressHolder(bar);
        // A total of 0 makes the bar indeterminate; 1 of 3 gives 1 * 100 / 3 = 33, and 5 of 4
        // would be 125, which is clamped to 100.
        new DeferredUiRunnable(holder, 1, 0, 1).run();
        assertTrue(bar.isIndeterminate());
        new DeferredUiRunnable(holder, 1, 3, 1).run();
        assertFalse(bar.isIndeterminate());
        assertEquals(33, bar.getProgress());
        new DeferredUiRunnable(holder, 5, 4, 1).run();
        assertEquals(100, bar.getProgress());
    }
}
