package app.reminder;

import android.view.View;

/**
 * A banner's content: title, text, action label and what its button and dismiss do.
 */
public final class Reminder {
    public final String title;
    public final String text;
    public final String actionLabel;
    public View.OnClickListener actionListener;
    public View.OnClickListener dismissListener;

    public Reminder(String title, String text, String actionLabel) {
        this.title = title;
        this.text = text;
        this.actionLabel = actionLabel;
    }
}
