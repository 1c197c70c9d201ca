/*
 * Handles the positive button of three confirmation dialogs, choosing the branch by action and
 * casting owner and payload to the types that branch needs. Action 0 turns off the passphrase for
 * AppProtectionPreferenceFragment. Action 1 deletes a set of selected messages behind a progress
 * dialog. Any other value hands a message record to MessageSubscriptionHelper once per active
 * subscription. A wrong pairing of action and objects fails with ClassCastException at click time.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SubscriptionInfo;

import app.conversation.ShowDialogRunnable;

import crypto.MasterSecretUtil;
import crypto.MessageSubscriptionHelper;

import app.common.OwnerCallback;
import app.ui.ContentInsetsListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import app.message.MessageRecord;

import org.valderel.smsecure.ConversationItem;
import org.valderel.smsecure.R;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.preferences.widgets.SMSecureSwitchPreferenceCompat;
import org.valderel.smsecure.service.KeyCachingService;

import app.ui.ConversationFragment;

import util.PreferenceHelper;
import util.SubscriptionUtil;
import util.ThreadUtil;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * owner and payload have no fixed types. Action 0 expects a PrivacyPreferenceListener and its
     * switch, action 1 a ConversationFragment and a Set, and other values a ConversationItem and a
     * MessageRecord.
     */
    public final int action;
    public final Object owner;
    public final Object payload;

    public DialogClickListener(int action, Object owner, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MasterSecret masterSecret;
        int currentAction = this.action;
        Object second = this.payload;
        Object first = this.owner;
        switch (currentAction) {
            case 0:
                PrivacyPreferenceListener privacyPreferenceListener = (PrivacyPreferenceListener) first;
                SMSecureSwitchPreferenceCompat switchPreference = (SMSecureSwitchPreferenceCompat) second;
                AppProtectionPreferenceFragment appProtectionPreferenceFragment = privacyPreferenceListener.fragment;
                // Without a master secret the click does nothing, and the switch stays checked
                // because its change listener returned false.
                if (appProtectionPreferenceFragment.masterSecret != null) {
                    // The steps run in order: the secret is stored again under the fixed
                    // passphrase string, the disable flag is saved, the switch is unchecked, and
                    // then KeyCachingService is started with the disable action.
                    MasterSecretUtil.changeMasterSecretPassphrase(appProtectionPreferenceFragment.requireActivity(), appProtectionPreferenceFragment.masterSecret, "unencrypted");
                    PreferenceHelper.setBooleanPreference(appProtectionPreferenceFragment.requireActivity(), "pref_disable_passphrase", true);
                    switchPreference.setChecked(false);
                    Intent intent = new Intent(appProtectionPreferenceFragment.requireActivity(), KeyCachingService.class);
                    intent.setAction("org.example.smsecure.service.action.DISABLE");
                    appProtectionPreferenceFragment.requireActivity().startService(intent);
                    return;
                }
                return;
            case 1:
                ConversationFragment conversationFragment = (ConversationFragment) first;
                Set set = (Set) second;
                Context fragmentContext = conversationFragment.requireContext();
                DeleteMessagesTask deleteMessagesTask = new DeleteMessagesTask(set, fragmentContext);
                OwnerCallback callback = new OwnerCallback(conversationFragment, 11);
                ContentInsetsListener listener = new ContentInsetsListener(13);
                String string = fragmentContext.getString(R.string.Deleting);
                String string2 = fragmentContext.getString(R.string.ConversationFragment_deleting_messages);
                // The dialog runnable holds the context only weakly, so a closed screen is not
                // kept alive while the runnable waits. It is posted to ThreadUtil.handler instead
                // of running at once.
                WeakReference weakReference = new WeakReference(fragmentContext);
                Handler handler = ThreadUtil.handler;
                handler.post(new ShowDialogRunnable(weakReference, string, string2, deleteMessagesTask, handler, listener, callback));
                return;
            default:
                ConversationItem conversationItem = (ConversationItem) first;
                MessageRecord messageRecord = (MessageRecord) second;
                Context context = conversationItem.context;
                masterSecret = conversationItem.masterSecret;
                // With no active subscription nothing happens. With two, handleForSubscription
                // runs twice, once per subscription id.
                for (SubscriptionInfo subscriptionInfo : (List<SubscriptionInfo>) SubscriptionUtil.getActiveSubscriptions(context)) {
                    MessageSubscriptionHelper.handleForSubscription(context, masterSecret, messageRecord, subscriptionInfo.getSubscriptionId());
                }
                return;
        }
    }
}
