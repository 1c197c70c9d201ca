/*
 * Drives the app through its lock cycle with Robolectric. It covers a first launch that works
 * without any passphrase, a set passphrase that makes reopened screens show placeholders and ask
 * for it, and the timeout after which the cached key is dropped. Every test starts and ends with
 * the static KeyCachingService.masterSecret cleared, so the helpers act on a known locked state.
 * The helpers set a passphrase, disable the key cache and click a screen's first button. Screens
 * are paused and resumed in place so they check the key again.
 */
package org.valderel.smsecure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Button;

import app.ui.ConversationListFragment;
import app.ui.ConversationListFragmentTest;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.valderel.smsecure.service.KeyCachingService;

/** The app unlocks itself, asks for a set passphrase, and forgets the key after the timeout. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test because masterSecret is static and would otherwise
     * carry one test's key into the next.
     */
    @Before
    @After
    public void lock() {
        KeyCachingService.masterSecret = null;
    }

    /**
     * Clicks the Button that SettingsTest.find returns for index 0, searching the activity's whole
     * view tree.
     */
    static void ok(android.app.Activity activity) {
        SettingsTest.find(activity.getWindow().getDecorView(), Button.class, 0).performClick();
    }

    void setPassphrase(String passphrase) {
        // Both fields get the same text so the change is accepted, and the activity is then torn
        // down so it does not stay open for the rest of the test.
        ActivityController<PassphraseChangeActivity> change = Robolectric.buildActivity(PassphraseChangeActivity.class).setup();
        change.get().newPassphrase.setText(passphrase);
        change.get().repeatPassphrase.setText(passphrase);
        ok(change.get());
        change.pause().stop().destroy();
    }

    void forget() {
        // Starts the service with the disable action as if the system had delivered it; the tests
        // expect the cached key to be gone afterwards.
        Robolectric.buildService(KeyCachingService.class, new Intent(KeyCachingService.DISABLE_ACTION)).create().startCommand(0, 1);
    }

    @Test
    public void freshStartShowsAndSendsMessages() throws Exception {
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(context, ConversationActivity.class).putExtra("address", "5551234")).setup().get();
        ConversationActivityTest.confirm();
        conversation.composeText.setText("hello");
        conversation.sendButton.performClick();
        CountDownLatch sent = new CountDownLatch(1);
        // The latch counts down when the job manager runs this added job, and the test waits at
        // most five seconds for it before checking what the shadow SmsManager sent.
        ApplicationContext.getInstance(context).getJobManager().add(sent::countDown);
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals("hello", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        assertEquals("5551234,hello,", ConversationListFragmentTest.row(ConversationListFragmentTest.start(), 0));
    }

    @Test
    public void setPassphraseIsAskedForWhenOpenScreensComeBackToAForgottenKey() {
        ActivityController<ConversationListActivity> launcher = Robolectric.buildActivity(ConversationListActivity.class).setup();
        // The launcher's setup left a key in masterSecret, so the message can be stored encrypted
        // before any passphrase exists.
        long threadId = sms.MessageSaver.insertMessage(context, KeyCachingService.masterSecret,
                new outgoing.SmsBase(-1, new recipients.Recipient("5551234"), "hello"), -1, false);
        ActivityController<ConversationActivity> conversation = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(context, ConversationActivity.class).putExtra("address", "5551234").putExtra("thread_id", threadId)).setup();
        setPassphrase("secret");
        forget();

        // Pausing and resuming makes each open screen see the forgotten key: the list and the
        // conversation show "Encrypted message" instead of the text, sending is disabled and the
        // launcher starts the prompt.
        launcher.pause().resume();
        conversation.pause().resume();
        ConversationListFragment list = (ConversationListFragment) launcher.get().getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("5551234,Encrypted message,", ConversationListFragmentTest.row(list, 0));
        assertEquals("Encrypted message|", ConversationActivityTest.shown(conversation.get()));
        assertFalse(conversation.get().sendButton.isEnabled());
        Intent prompt = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(PassphrasePromptActivity.class.getName(), prompt.getComponent().getClassName());

        PassphrasePromptActivity activity = Robolectric.buildActivity(PassphrasePromptActivity.class, prompt).setup().get();
        activity.passphrase.setText("wrong");
        ok(activity);
        // A wrong passphrase only sets an error on the field and leaves the prompt open; the right
        // one finishes it.
        assertEquals("Invalid passphrase!", activity.passphrase.getError().toString());
        assertFalse(activity.isFinishing());
        activity.passphrase.setText("secret");
        ok(activity);
        assertTrue(activity.isFinishing());
        // Both screens are resumed again, and this time they show the decrypted "hello" with
        // sending enabled.
        launcher.pause().resume();
        conversation.pause().resume();
        assertEquals("5551234,hello,", ConversationListFragmentTest.row(list, 0));
        assertEquals("hello|", ConversationActivityTest.shown(conversation.get()));
        assertTrue(conversation.get().sendButton.isEnabled());
    }

    @Test
    public void keyIsForgottenAfterTheIntervalInMinutesOnlyWithAPassphrase() {
        KeyCachingService service = Robolectric.setupService(KeyCachingService.class);
        // Binding to the service returns this instance's binder, so the activities below talk to
        // the service built here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, KeyCachingService.class), service.onBind(null));
        // Without a passphrase the key stays cached, even after a stopped screen idles for a whole
        // day.
        Robolectric.buildActivity(ConversationListActivity.class).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertNotNull(KeyCachingService.masterSecret);

        setPassphrase("secret");
        // With a passphrase and a 5 minute interval, ten minutes in the foreground do not count.
        // The countdown starts at stop, so the key survives minute 4 and is gone at minute 5.
        SettingsTest.prefs().edit().putInt("pref_timeout_interval", 5).commit();
        ActivityController<ConversationListActivity> launcher = Robolectric.buildActivity(ConversationListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        launcher.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNotNull(KeyCachingService.masterSecret);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNull(KeyCachingService.masterSecret);
    }
}
