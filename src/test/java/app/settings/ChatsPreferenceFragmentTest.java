/*
 * Tests the Chats settings screen end to end under Robolectric. It stores encrypted messages
 * through MessageSaver, opens the screen from ApplicationPreferencesActivity, works the
 * trim-length and trim-now dialogs, waits for the ThreadTrimmer thread, and reads back the
 * decrypted bodies per thread. It checks that trimming keeps each conversation's newest messages,
 * that cancelling leaves them alone, and which typed lengths are accepted.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.valderel.smsecure.ApplicationPreferencesActivity;

import outgoing.SmsBase;
import recipients.Recipient;
import sms.MessageSaver;
import sms.MessageSaverTest;
import storage.AppCore;

@RunWith(RobolectricTestRunner.class)
public class ChatsPreferenceFragmentTest {
    final Context context = RuntimeEnvironment.getApplication();
    final Recipient bob = new Recipient("5551234");
    final Recipient ann = new Recipient("5559876");

    /** The Chats screen, opened from the settings root. */
    static ListView openChats() {
        // Builds the settings root and opens the chats category, then returns the list inside
        // whichever fragment now fills the content area.
        ApplicationPreferencesActivity host = Robolectric.buildActivity(ApplicationPreferencesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(host.findViewById(android.R.id.list), "preference_category_chats");
        shadowOf(Looper.getMainLooper()).idle();
        return host.getFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(android.R.id.list);
    }

    /** Taps the row with this key and returns the dialog it opens. */
    static AlertDialog tap(ListView list, String key) {
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks every row whose key matches and leaves all other rows alone.
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) list.performItemClick(null, i, i);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> bodies(Recipient recipient) throws Exception {
        AppCore core = AppCore.get(context);
        List<String> bodies = new ArrayList<>();
        // Reads bodies in insertion order by _id and decrypts each with the test secret.
        try (Cursor c = core.database.helper.getReadableDatabase().rawQuery("SELECT body FROM sms WHERE thread_id = ? ORDER BY _id",
                new String[] {"" + core.threads.getThreadIdFor(recipient, 1)})) {
            while (c.moveToNext()) bodies.add(core.database.decryptBody(MessageSaverTest.SECRET, c.getString(0)));
        }
        return bodies;
    }

    void store(Recipient recipient, String... bodies) {
        // Each body is inserted as a separate message in the recipient's thread.
        for (String body : bodies) MessageSaver.insertMessage(context, MessageSaverTest.SECRET, new SmsBase(-1, recipient, body), -1, false);
    }

    static void waitForTrim() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Waits up to 5 seconds on each thread named ThreadTrimmer; with none running it
            // returns at once, as in the cancel case.
            if (thread.getName().equals("ThreadTrimmer")) thread.join(5000);
        }
    }

    @Test
    public void trimNowDeleteKeepsTheStoredNumberOfNewestMessages() throws Exception {
        store(bob, "1", "2", "3", "4");
        store(ann, "a");
        ListView chats = openChats();
        AlertDialog length = tap(chats, "pref_trim_length");
        ((EditText) shadowOf(length).getView()).setText(" 2 "); // accepted as typed, spaces kept
        press(length, DialogInterface.BUTTON_POSITIVE);

        AlertDialog trim = tap(chats, "pref_trim_now");
        // The confirmation quotes the stored length, 2.
        assertEquals("This will immediately trim all conversations to the 2 most recent messages.", shadowOf(trim).getMessage());
        press(trim, DialogInterface.BUTTON_POSITIVE);
        waitForTrim();
        // Bob's four messages lose the two oldest, while Ann's single message is under the limit
        // and stays.
        assertEquals(List.of("3", "4"), bodies(bob));
        assertEquals(List.of("a"), bodies(ann));
    }

    @Test
    public void trimNowCancelLeavesThreadsAndUnsetLengthIs500() throws Exception {
        store(bob, "1", "2");
        AlertDialog trim = tap(openChats(), "pref_trim_now");
        // With no stored length, the dialog quotes 500.
        assertEquals("This will immediately trim all conversations to the 500 most recent messages.", shadowOf(trim).getMessage());
        press(trim, DialogInterface.BUTTON_NEGATIVE);
        waitForTrim();
        // Cancel starts no trim, so both messages remain.
        assertEquals(List.of("1", "2"), bodies(bob));
    }

    @Test
    public void trimLengthRowTakesOnlyWholeNumbersOfOneOrMore() {
        ListView chats = openChats();
        // Only 12 is saved. 0 and -3 are below one, 1.5, abc and a lone space are not whole
        // numbers, and 99999999999 is above Integer.MAX_VALUE, so each later entry is rejected and
        // leaves 12 in place.
        for (String typed : new String[] {"12", "0", "-3", "1.5", "abc", " ", "99999999999"}) {
            AlertDialog dialog = tap(chats, "pref_trim_length");
            ((EditText) shadowOf(dialog).getView()).setText(typed);
            press(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals("12", context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString("pref_trim_length", null));
    }
}
