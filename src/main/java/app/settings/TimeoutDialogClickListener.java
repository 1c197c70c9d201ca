/*
 * Handles the OK button of two dialogs, choosing the branch by action. Action 0 turns the hour and
 * minute pickers into a timeout in minutes, stores it and refreshes the privacy screen's summary.
 * Other actions delete a set of selected conversations on the conversation list's executor.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.valderel.smsecure.R;

import tasks.DeleteConversationsRunnable;

import app.ui.ConversationListFragment;

public final class TimeoutDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;
    /**
     * For action 0, firstArgument and secondArgument are the two pickers. For other actions they
     * are a Context and a HashSet of selected items.
     */
    public final Object firstArgument;
    public final Object secondArgument;

    public TimeoutDialogClickListener(Object owner, Object firstArgument, Object secondArgument, int action) {
        this.action = action;
        this.owner = owner;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentAction = this.action;
        Object second = this.secondArgument;
        Object first = this.firstArgument;
        Object target = this.owner;
        switch (currentAction) {
            case 0:
                PrivacyPreferenceListener privacyPreferenceListener = (PrivacyPreferenceListener) target;
                NumberPicker hoursPicker = (NumberPicker) first;
                NumberPicker minutesPicker = (NumberPicker) second;
                int hours = hoursPicker.getValue();
                int minutes = minutesPicker.getValue();
                // 1 hour and 30 minutes gives 60 + 30 = 90. 0 and 0 is raised to 1, so a zero
                // timeout is never stored.
                int interval = Math.max((int) TimeUnit.HOURS.toMinutes(hours) + minutes, 1);
                AppProtectionPreferenceFragment appProtectionPreferenceFragment = privacyPreferenceListener.fragment;
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // updateTimeoutSummary already reads the new value.
                PreferenceManager.getDefaultSharedPreferences(appProtectionPreferenceFragment.requireActivity()).edit().putInt("pref_timeout_interval", interval).apply();
                appProtectionPreferenceFragment.updateTimeoutSummary();
                return;
            default:
                ConversationListFragment conversationListFragment = (ConversationListFragment) target;
                Context context = (Context) first;
                // The progress dialog is created here on the calling thread and handed to
                // DeleteConversationsRunnable, which runs on the executor.
                conversationListFragment.executor.execute(new DeleteConversationsRunnable(conversationListFragment, context, (HashSet) second, ConversationListFragment.showProgressDialog(context, context.getString(R.string.Deleting), context.getString(R.string.ConversationListFragment_deleting_selected_conversations))));
                return;
        }
    }
}
