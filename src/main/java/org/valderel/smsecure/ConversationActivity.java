/*
 * Builds the conversation screen. It reads the recipient and thread id from the intent, takes the
 * master secret cached by KeyCachingService, wires the compose field, emoji drawer and send
 * button, and hosts a ConversationFragment that lists the messages. The secret is shared with the
 * fragment and read again in onResume, and the compose bar is enabled only while a secret is
 * present. Sending stores the message through MessageSaver, which yields the thread id; openThread
 * then points the fragment at that thread and refreshes its list. With no thread yet, a dialog
 * asks before one is started.
 */
package org.valderel.smsecure;

import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.components.DrawerController;
import app.settings.ActionClickListener;
import app.sms.ConversationSettings;
import app.sms.MessageSender;
import app.ui.ComposeActionListener;
import app.ui.ComposeTextInserter;
import app.ui.ComposeTextListener;
import app.ui.ConversationDialogListener;
import app.ui.ConversationFragment;
import app.ui.ConversationHost;
import app.ui.ThemedActivity;

import java.util.List;
import java.util.concurrent.Executor;

import app.concurrent.TaskExecutors;

import org.valderel.smsecure.components.ComposeText;
import org.valderel.smsecure.components.InputAwareLayout;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.KeyCachingService;

import outgoing.SmsBase;

import recipients.Recipient;

import sms.MessageSaver;

import util.PreferenceHelper;
import util.SubscriptionUtil;

/**
 * One conversation, opened for a thread (extra "thread_id") with a recipient (extra "address"):
 * its messages, and the compose bar with the emoji drawer.
 */
public class ConversationActivity extends ThemedActivity implements ConversationHost {

    /**
     * Taken from KeyCachingService in onCreate, and again in onResume whenever the cached value
     * has changed. It is null while locked, which keeps the compose field and send button
     * disabled.
     */
    public MasterSecret masterSecret;
    public Recipient recipient;
    /**
     * Chosen per recipient by ConversationSettings. Sends use it unless the SIM picker supplies
     * another id, and it is passed to the start-conversation and end-session dialogs.
     */
    public int subscriptionId;
    /** -1 while the conversation has no thread. */
    public long currentThreadId;
    public long lastMessageId = -1;
    public final Executor executor = TaskExecutors.BACKGROUND;
    public InputAwareLayout inputLayout;
    public ComposeText composeText;
    public View sendButton;
    public DrawerController drawer;
    /**
     * Looked up by id after the transaction, so it is set both on first creation and after a
     * restore, when the fragment manager has recreated the fragment.
     */
    public ConversationFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.conversation_activity);
        masterSecret = KeyCachingService.masterSecret;
        recipient = new Recipient(getIntent().getStringExtra("address"));
        currentThreadId = getIntent().getLongExtra("thread_id", -1);
        subscriptionId = ConversationSettings.subscriptionId(this, recipient);
        setTitle(recipient.getAddress().getNumber());

        inputLayout = findViewById(R.id.layout_container);
        composeText = findViewById(R.id.embedded_text_editor);
        sendButton = findViewById(R.id.send_button);
        drawer = new DrawerController(findViewById(R.id.emoji_drawer), new ComposeTextInserter(this));
        ComposeActionListener actionListener = new ComposeActionListener(this);
        findViewById(R.id.emoji_toggle).setOnClickListener(actionListener);
        composeText.setOnEditorActionListener(actionListener);
        ComposeTextListener textListener = new ComposeTextListener(this);
        composeText.setOnKeyListener(textListener);
        composeText.setOnClickListener(textListener);
        sendButton.setOnClickListener(v -> sendMessage());
        // Nothing can be stored without the unlocked secret: the compose bar stays off.
        composeText.setEnabled(masterSecret != null);
        sendButton.setEnabled(masterSecret != null);

        // The fragment is added only on first creation, since after a restore the fragment manager
        // already holds it. commitNow makes it findable on the next lookup; a plain commit would
        // leave findFragmentById returning null here.
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(R.id.fragment_content, new ConversationFragment()).commitNow();
        }
        fragment = (ConversationFragment) getFragmentManager().findFragmentById(R.id.fragment_content);
        // Without a thread the user is asked before one is started, with the recipient's number as
        // the title. OK hands over to ConversationDialogListener.
        if (currentThreadId == -1) {
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this).setMessage(R.string.ConversationActivity_start_conversation);
            builder.P.mTitle = recipient.getAddress().getNumber();
            builder.setPositiveButton(android.R.string.ok, new ConversationDialogListener(this, recipient, subscriptionId)).setNegativeButton(android.R.string.cancel, null).show();
        } else if (masterSecret != null) {
            // With a thread and an unlocked secret, the field is filled with the thread's saved
            // draft.
            composeText.setText(MessageSender.getDraft(this, masterSecret, currentThreadId));
        }
        // Added last, so filling in the draft above does not reach this listener.
        composeText.addTextChangedListener(textListener);
    }

    /** Takes the secret again when it was unlocked or forgotten while the screen was away. */
    @Override
    public void onResume() {
        super.onResume();
        // This is a reference comparison: nothing is redone while the same secret object is still
        // cached, or while both values are null.
        if (masterSecret == KeyCachingService.masterSecret) return;
        // The fragment gets the same secret, so its rows are read with the key the activity now
        // holds.
        masterSecret = fragment.masterSecret = KeyCachingService.masterSecret;
        composeText.setEnabled(masterSecret != null);
        sendButton.setEnabled(masterSecret != null);
        if (masterSecret != null && currentThreadId != -1) composeText.setText(MessageSender.getDraft(this, masterSecret, currentThreadId));
        // Rebinds the list so that rows shown under the old secret pick up the new one.
        fragment.listRefresher.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item id is the same string resource as its title, which is what
        // onOptionsItemSelected compares against.
        menu.add(0, R.string.ConversationActivity_end_secure_session, 0, R.string.ConversationActivity_end_secure_session);
        menu.add(0, R.string.MuteDialog_mute_notifications, 0, R.string.MuteDialog_mute_notifications);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than end-session opens the mute dialog.
        if (item.getItemId() == R.string.ConversationActivity_end_secure_session) {
            new MaterialAlertDialogBuilder(this).setTitle(R.string.ConversationActivity_end_secure_session_question)
                    .setPositiveButton(android.R.string.ok, new ActionClickListener(this, subscriptionId, 1)).setNegativeButton(android.R.string.cancel, null).show();
        } else {
            new RecipientMuteHandler(this).show();
        }
        return true;
    }

    /** Closes the open drawer, then shows the keyboard when asked; false when none was open. */
    public boolean hideDrawers(boolean showSoftkey) {
        if (!drawer.isShowing()) return false;
        drawer.hide();
        if (showSoftkey) inputLayout.showSoftkey(composeText);
        return true;
    }

    /** Keeps the text typed in a thread as its draft. */
    public void onComposeTextChanged() {
        // Only a thread has a draft, so text typed before a thread exists is not kept.
        if (currentThreadId != -1) MessageSender.saveDraft(this, masterSecret, currentThreadId, composeText.getText().toString());
    }

    public boolean isSingleConversation() {
        return recipient.getAddress().getNumber() != null;
    }

    /** Shows the thread's messages. */
    public void openThread(long threadId) {
        // Stored on both sides, so later drafts and sends from the activity and the fragment's
        // list use the new thread.
        currentThreadId = threadId;
        fragment.threadId = threadId;
        fragment.listRefresher.refresh();
    }

    /**
     * Stores and sends the composed text, then shows it in its thread. With "always ask for the SIM
     * card" and two or more SIMs, the text goes out on the SIM chosen; Cancel sends nothing.
     */
    private void sendMessage() {
        String body = composeText.getText().toString();
        // Text that is empty or only whitespace sends nothing and stays in the field.
        if (body.trim().isEmpty()) return;
        List<SubscriptionInfo> sims = SubscriptionUtil.getActiveSubscriptions(this);
        // For example, with one SIM, or with the preference off, the text goes out at once on
        // subscriptionId and no dialog is shown.
        if (sims.size() < 2 || !PreferenceHelper.getBoolean(this, "pref_always_ask_for_sim_card", false)) {
            sendMessage(body, subscriptionId);
            return;
        }
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this).setTitle(R.string.ConversationActivity_select_sim_card).setNegativeButton(android.R.string.cancel, null);
        // The items are the SIMs' display names in list order, so index which picks the matching
        // subscription.
        builder.P.mItems = new CharSequence[sims.size()];
        for (int i = 0; i < sims.size(); i++) builder.P.mItems[i] = sims.get(i).getDisplayName();
        builder.P.mOnClickListener = (dialog, which) -> sendMessage(body, sims.get(which).getSubscriptionId());
        builder.show();
    }

    private void sendMessage(String body, int subscriptionId) {
        // A currentThreadId of -1 passes "no thread". The returned id is the thread the message
        // was stored in, and openThread shows that thread. The delivery-report flag comes from its
        // preference, false by default.
        long threadId = MessageSaver.insertMessage(this, masterSecret, new SmsBase(subscriptionId, recipient, body), currentThreadId,
                PreferenceHelper.getBoolean(this, "pref_delivery_report_sms", false));
        openThread(threadId);
        composeText.setText("");
    }
}
