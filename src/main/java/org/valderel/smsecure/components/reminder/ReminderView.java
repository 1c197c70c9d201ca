/*
 * Inflates the banner layout into itself and keeps its title, text, action and dismiss views for
 * the code that fills them in.
 */
package org.valderel.smsecure.components.reminder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.valderel.smsecure.R;

/**
 * The reminder banner at the top of the conversation list.
 */
public class ReminderView extends LinearLayout {
    public final TextView titleView;
    public final TextView textView;
    public final TextView actionButton;
    public final View dismissButton;
    public final View container;

    public ReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.reminder_header, this);
        titleView = findViewById(R.id.reminder_title);
        textView = findViewById(R.id.reminder_text);
        actionButton = findViewById(R.id.reminder_action);
        dismissButton = findViewById(R.id.reminder_dismiss);
        // This is the view itself, so hiding container hides the whole banner.
        container = this;
    }
}
