/*
 * Robolectric tests for the conversation screen opened for one recipient, BOB, with an optional
 * thread id. Messages are seeded through MessageSaver under the shared test secret, which is set
 * before each test and cleared after it. What the list shows is read as each message body followed
 * by '|'. Tests cover sending by button, IME action and enter key, per-thread drafts, the emoji
 * drawer, the start dialog, ending a secure session, resending and deleting messages, choosing a
 * SIM, and muting. Where sends run as jobs, a countdown job queued on the job manager is awaited
 * before the sent SMS text is checked.
 */
package org.valderel.smsecure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.widget.ListView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.concurrent.TaskExecutors;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.valderel.smsecure.service.KeyCachingService;

import outgoing.SmsBase;
import recipients.Recipient;
import sms.MessageSaver;
import sms.MessageSaverTest;
import storage.AppCore;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    static final String BOB = "5551234";
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void unlock() {
        KeyCachingService.masterSecret = MessageSaverTest.SECRET;
    }

    @After
    public void lock() {
        KeyCachingService.masterSecret = null;
    }

    /**
     * A thread id of -1 opens the screen with no thread, which shows the start dialog used by the
     * tests that pass it.
     */
    static ConversationActivity open(long threadId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtra("address", BOB).putExtra("thread_id", threadId);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    long thread(String... bodies) {
        long threadId = -1;
        // The first insert passes -1 and each later one reuses the returned id, so all bodies
        // share one thread; with no bodies -1 is returned.
        for (String body : bodies) threadId = MessageSaver.insertMessage(context, MessageSaverTest.SECRET, new SmsBase(-1, new Recipient(BOB), body), threadId, false);
        return threadId;
    }

    static void settle() throws Exception {
        TaskExecutors.BACKGROUND.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the body text of every list child with a trailing '|', for example "first|hi|".
     */
    static String shown(ConversationActivity activity) {
        ViewGroup list = activity.findViewById(R.id.message_list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.conversation_item_body)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void composeSendsByImeAndEnterAndDrawerInserts() {
        ConversationActivity activity = open(thread("first"));
        assertEquals("first|", shown(activity));

        activity.composeText.setText("hi");
        // The IME send action sends the text and clears the compose field.
        activity.composeText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("first|hi|", shown(activity));
        assertEquals("", activity.composeText.getText().toString());

        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        activity.composeText.setText("yo");
        // With the default enter-key preference, enter does not send; once the preference is
        // committed as "send", the same key sends "yo", so the preference is read when the key
        // arrives.
        activity.composeText.dispatchKeyEvent(enter);
        assertEquals("first|hi|", shown(activity));
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit().putString("pref_enter_key_type", "send").commit();
        activity.composeText.setText("yo");
        activity.composeText.dispatchKeyEvent(enter);
        assertEquals("first|hi|yo|", shown(activity));

        // Tapping the field shows the keyboard; the emoji toggle then opens, closes and reopens
        // the drawer so the last step can insert from it.
        activity.composeText.performClick();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.findViewById(R.id.emoji_toggle).performClick();
        assertTrue(activity.drawer.isShowing());
        activity.findViewById(R.id.emoji_toggle).performClick();
        assertFalse(activity.drawer.isShowing());
        activity.findViewById(R.id.emoji_toggle).performClick();

        activity.composeText.setText("abcdef");
        // The selection is given backwards (5, 2); the drawer key replaces "cde" with a two-char
        // emoji, giving "ab" + emoji + "f" with the cursor at 2 + 2 = 4.
        activity.composeText.setSelection(5, 2);
        ((ViewGroup) activity.findViewById(R.id.emoji_drawer)).getChildAt(0).performClick();
        assertEquals("ab\uD83D\uDE00f", activity.composeText.getText().toString());
        assertEquals(4, activity.composeText.getSelectionStart());
    }

    @Test
    public void draftIsKeptPerThreadAndEmptyTextIsNotSent() {
        long threadId = thread("first");
        ConversationActivity activity = open(threadId);
        activity.composeText.setText("later");
        // A second screen for the same thread shows "later", so the draft is stored as the text
        // changes.
        assertEquals("later", open(threadId).composeText.getText().toString());
        // Whitespace-only text is not sent, while "now" is, and after sending the stored draft is
        // empty.
        activity.composeText.setText(" ");
        activity.sendButton.performClick();
        assertEquals("first|", shown(activity));
        activity.composeText.setText("now");
        activity.sendButton.performClick();
        assertEquals("first|now|", shown(activity));
        assertEquals("", open(threadId).composeText.getText().toString());
    }

    @Test
    public void startDialogOpensTheRecipientsThread() {
        ConversationActivity activity = open(-1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the start dialog must leave both the activity and its fragment on BOB's
        // thread.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long threadId = AppCore.get(context).threads.getThreadIdFor(new Recipient(BOB), 1);
        assertEquals(threadId, activity.currentThreadId);
        assertEquals(threadId, activity.fragment.threadId);
    }

    @Test
    public void endSecureSessionStoresAndSendsTerminate() throws Exception {
        ConversationActivity activity = open(-1);
        shadowOf(activity).clickMenuItem(R.string.ConversationActivity_end_secure_session);
        confirm();
        long threadId = AppCore.get(context).threads.getThreadIdFor(new Recipient(BOB), 1);
        assertEquals(threadId, activity.currentThreadId);
        // The session end is stored in the thread as a message, and a TERMINATE text is then sent
        // through the default SmsManager.
        assertEquals("Secure session ended.|", shown(activity));
        CountDownLatch sent = new CountDownLatch(1);
        ApplicationContext.getInstance(context).getJobManager().add(sent::countDown);
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals("TERMINATE", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void recipientRowShowsDetailsAndResendStoresAgain() throws Exception {
        long threadId = thread("first", "second");
        ConversationActivity activity = open(threadId);
        ViewGroup item = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.message_list)).getChildAt(0);
        // Tapping the recipient row opens a dialog whose message contains BOB's number.
        item.findViewById(R.id.recipient_item).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(BOB));

        item.findViewById(R.id.resend_button).performClick();
        settle();
        assertEquals("second|first|", shown(activity));
        try (Cursor c = AppCore.get(context).database.helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM sms WHERE thread_id = " + threadId, null)) {
            c.moveToFirst();
            // After the resend the thread still holds two stored messages.
            assertEquals(2, c.getInt(0));
        }
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteSelectedMessagesThenResendOnEachSim() throws Exception {
        long threadId = thread("first", "second");
        ConversationActivity activity = open(threadId);
        ViewGroup list = activity.findViewById(R.id.message_list);
        // A long click selects the first row; after confirming, a "Deleting" progress dialog is
        // shown until settle, and the delete button is hidden once the selection is cleared.
        list.getChildAt(0).performLongClick();
        activity.findViewById(R.id.delete_button).performClick();
        confirm();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deleting", shadowOf(progress).getTitle().toString());
        settle();
        assertFalse(progress.isShowing());
        assertEquals("second|", shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.delete_button).getVisibility());

        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(3).buildSubscriptionInfo(), SubscriptionInfoBuilder.newBuilder().setId(4).buildSubscriptionInfo());
        // With two active subscriptions, confirming a resend stores one copy per SIM; the ids "-1
        // 3 4" are the original message plus one row for each of subscriptions 3 and 4.
        list.getChildAt(0).performClick();
        confirm();
        assertEquals("second|second|second|", shown(activity));
        try (Cursor c = AppCore.get(context).database.helper.getReadableDatabase().rawQuery(
                "SELECT subscription_id FROM sms WHERE thread_id = " + threadId + " ORDER BY _id", null)) {
            StringBuilder ids = new StringBuilder();
            while (c.moveToNext()) ids.append(c.getInt(0)).append(' ');
            assertEquals("-1 3 4 ", ids.toString());
        }
    }

    @Test
    public void alwaysAskSendsOnTheChosenSimAndCancelSendsNothing() throws Exception {
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(3).setDisplayName("Work").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(4).setDisplayName("Home").buildSubscriptionInfo());
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit().putBoolean("pref_always_ask_for_sim_card", true).commit();
        ConversationActivity activity = open(thread("first"));
        activity.composeText.setText("not sent");
        activity.sendButton.performClick();
        // Cancelling the SIM chooser sends nothing and the list is unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("first|", shown(activity));

        activity.composeText.setText("on home");
        activity.sendButton.performClick();
        ListView sims = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("Home", sims.getAdapter().getItem(1).toString());
        // Item 1 is "Home", subscription 4, so only that SIM's SmsManager receives the text, and
        // subscription 3's has no sent message.
        sims.performItemClick(null, 1, 1);
        assertEquals("first|on home|", shown(activity));
        CountDownLatch sent = new CountDownLatch(1);
        ApplicationContext.getInstance(context).getJobManager().add(sent::countDown);
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals("on home", shadowOf(android.telephony.SmsManager.getSmsManagerForSubscriptionId(4)).getLastSentTextMessageParams().getText());
        assertNull(shadowOf(android.telephony.SmsManager.getSmsManagerForSubscriptionId(3)).getLastSentTextMessageParams());
    }

    @Test
    public void muteChoiceSetsAndStoresTheEndTime() throws Exception {
        ConversationActivity activity = open(thread("first"));
        shadowOf(activity).clickMenuItem(R.string.MuteDialog_mute_notifications);
        ListView choices = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(5, choices.getAdapter().getCount());
        // The last of the five choices is one year.
        assertEquals("Mute for 1 year", choices.getAdapter().getItem(4));
        long before = System.currentTimeMillis();
        choices.performItemClick(null, 4, 4);
        settle();
        // 365 * 24 * 3600 * 1000 = 31,536,000,000 ms, more than an int holds, so the long literal
        // keeps the product from overflowing.
        long year = 365L * 24 * 3600 * 1000;
        // The end time must fall between the year added to the time before the click and to the
        // time after it, and be stored in recipient_preferences under BOB's number plus
        // "_muted_until".
        assertTrue(activity.recipient.mutedUntil >= before + year && activity.recipient.mutedUntil <= System.currentTimeMillis() + year);
        assertEquals(activity.recipient.mutedUntil, context.getSharedPreferences("recipient_preferences", 0).getLong(BOB + "_muted_until", 0));
    }
}
