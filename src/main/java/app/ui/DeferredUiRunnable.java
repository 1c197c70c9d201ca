package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import app.progress.ProgressHolder;
import app.reminder.Reminder;
import app.reminder.ReminderActionListener;
import app.reminder.ReminderBannerClickListener;
import app.reminder.ReminderButtonListener;
import app.reminder.ReminderTypes;

import org.valderel.smsecure.R;
import org.valderel.smsecure.components.reminder.ReminderView;
import org.valderel.smsecure.crypto.MasterSecret;

/**
 * Carries one piece of deferred UI work, chosen by kind. Kind 0 rebuilds the reminder banner of a
 * ConversationListFragment. Any other kind sets a ProgressHolder's progress bar. The target is
 * cast to match the kind, so a caller must pair them correctly or get a ClassCastException. In
 * kind 0, position acts as a token and total selects the banner. Otherwise position and total give
 * the progress fraction. It touches views, so it is meant to run on the main thread.
 */
public final class DeferredUiRunnable implements Runnable {
    /**
     * 0 selects the reminder banner. Every other value selects the progress bar.
     */
    public final int kind;
    public final Object target;
    public final int total;
    /**
     * In kind 0 this is compared with the fragment's reminderToken. Otherwise it is the number of
     * steps done.
     */
    public final int position;

    /**
     * The argument order is target, position, total, kind, unlike the order the fields are
     * declared in.
     */
    public DeferredUiRunnable(Object conversationItem, int position, int total, int kind) {
        this.kind = kind;
        this.target = conversationItem;
        this.position = position;
        this.total = total;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConversationListFragment conversationListFragment = (ConversationListFragment) this.target;
                // The banner is touched only while the fragment is attached and not being removed,
                // and only if the token it was created with still matches reminderToken. A run
                // started for an older request therefore does nothing once a newer one has changed
                // the token.
                if (conversationListFragment.isAdded() && !conversationListFragment.mRemoving && !conversationListFragment.mDetached && this.position == conversationListFragment.reminderToken) {
                    Activity activity = conversationListFragment.getActivity();
                    if (activity != null) {
                        // The total value is mapped to a banner type. Types 1 to 4 each build a
                        // Reminder with title, text and button label from string resources. Any
                        // other value leaves reminder null, which hides the banner below.
                        int reminderType = ReminderTypes.bannerType(this.total);
                        Reminder reminder = null;
                        // Type 1 is the mandatory default-SMS banner. Its action wraps an
                        // SmsImportReminderAction for this fragment.
                        if (reminderType == 1) {
                            SmsImportReminderAction smsImportReminderAction = new SmsImportReminderAction(conversationListFragment);
                            String title = activity.getString(R.string.reminder_header_sms_default_title);
                            String text = activity.getString(R.string.reminder_header_sms_default_text_mandatory);
                            String button = activity.getString(R.string.reminder_header_sms_default_button);
                            reminder = new Reminder(title, text, button);
                            reminder.actionListener = new ReminderActionListener(4, activity, smsImportReminderAction);
                            reminder.dismissListener = new ReminderButtonListener(activity, 0);
                        } else if (reminderType == 2) {
                            MasterSecret masterSecret = conversationListFragment.masterSecret;
                            String title = activity.getString(R.string.reminder_header_sms_import_title);
                            String text = activity.getString(R.string.reminder_header_sms_import_text);
                            String button = activity.getString(R.string.Import);
                            reminder = new Reminder(title, text, button);
                            ReminderActionListener importListener = new ReminderActionListener(5, activity, masterSecret);
                            ReminderButtonListener dismissListener = new ReminderButtonListener(activity, 5);
                            reminder.actionListener = importListener;
                            reminder.dismissListener = dismissListener;
                        } else if (reminderType == 3) {
                            String title = activity.getString(R.string.reminder_header_delivery_reports_title);
                            String text = activity.getString(R.string.reminder_header_delivery_reports_text);
                            String button = activity.getString(R.string.Enable);
                            reminder = new Reminder(title, text, button);
                            ReminderButtonListener enableListener = new ReminderButtonListener(activity, 1);
                            ReminderButtonListener dismissListener = new ReminderButtonListener(activity, 2);
                            reminder.actionListener = enableListener;
                            reminder.dismissListener = dismissListener;
                        } else if (reminderType == 4) {
                            String title = activity.getString(R.string.reminder_header_rate_title);
                            String text = activity.getString(R.string.reminder_header_rate_text);
                            String button = activity.getString(R.string.reminder_header_rate_button);
                            reminder = new Reminder(title, text, button);
                            ReminderButtonListener rateListener = new ReminderButtonListener(activity, 3);
                            ReminderButtonListener dismissListener = new ReminderButtonListener(activity, 4);
                            reminder.actionListener = rateListener;
                            reminder.dismissListener = dismissListener;
                        }
                        // The banner is filled in and made visible only when a reminder was built;
                        // otherwise it is gone.
                        if (reminder != null) {
                            ReminderView reminderView = conversationListFragment.reminderView;
                            reminderView.titleView.setText(reminder.title);
                            reminderView.textView.setText(reminder.text);
                            reminderView.actionButton.setText(reminder.actionLabel);
                            // Each button gets a ReminderBannerClickListener for the same view and
                            // reminder. Code 0 is used for the action button and 1 for dismiss.
                            reminderView.actionButton.setOnClickListener(new ReminderBannerClickListener(reminderView, reminder, 0));
                            reminderView.dismissButton.setOnClickListener(new ReminderBannerClickListener(reminderView, reminder, 1));
                            reminderView.container.setVisibility(View.VISIBLE);
                            return;
                        }
                        conversationListFragment.reminderView.container.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                ProgressHolder progressHolder = (ProgressHolder) this.target;
                ProgressBar progressBar = progressHolder.progressBar;
                if (progressBar != null) {
                    // A total of zero or less can't give a fraction (it would divide by zero), so
                    // the bar spins instead.
                    if (this.total <= 0) {
                        progressBar.setIndeterminate(true);
                        return;
                    }
                    progressBar.setIndeterminate(false);
                    // The fraction becomes a percentage rounded to the nearest whole number.
                    // Position 3 of 8 gives 37.5, which rounds to 38. Values outside the range are
                    // clamped, so 12 of 10 (120) shows 100 and a negative position shows 0.
                    int round = (int) Math.round((((double) this.position) / ((double) this.total)) * 100.0d);
                    if (round < 0) {
                        round = 0;
                    }
                    if (round > 100) {
                        round = 100;
                    }
                    progressBar.setProgress(round);
                    return;
                }
                return;
        }
    }
}
