package app.reminder;

import android.view.View;

import org.valderel.smsecure.components.reminder.ReminderView;

/**
 * A banner click, picked by kind: 0 runs the reminder's action, 1 hides the banner and runs its
 * dismiss.
 */
public final class ReminderBannerClickListener implements View.OnClickListener {
    public final ReminderView view;
    public final Reminder reminder;
    public final int kind;

    public ReminderBannerClickListener(ReminderView view, Reminder reminder, int kind) {
        this.view = view;
        this.reminder = reminder;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        if (kind == 0) {
            reminder.actionListener.onClick(clicked);
            return;
        }
        view.container.setVisibility(View.GONE);
        reminder.dismissListener.onClick(clicked);
    }
}
