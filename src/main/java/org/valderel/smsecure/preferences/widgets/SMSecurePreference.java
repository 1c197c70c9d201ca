/*
 * A settings row that keeps its own summary text and can draw a status label in its widget frame.
 * Attributes are read once, at construction. setSummary stores the text in summaryHolder and asks
 * for a rebind. Each bind then pushes that text and the label into the row's views and applies the
 * enabled state.
 */
package org.valderel.smsecure.preferences.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.colorpicker.PreferenceAttributeReader;
import app.colorpicker.PreferenceAttributes;
import app.colorpicker.PreferenceEnabledHelper;
import app.colorpicker.SummaryTextHelper;

/**
 * A row whose summary lives in summaryHolder and whose attributes (app namespace, see
 * PreferenceStyleable) carry a status label shown at the row's end.
 */
public class SMSecurePreference extends Preference {
    public static final class SummaryHolder {
        public CharSequence text;
    }

    public final SummaryHolder summaryHolder = new SummaryHolder();
    public final PreferenceAttributes attributes;

    public SMSecurePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = PreferenceAttributeReader.readAttributes(context, attrs);
        summaryHolder.text = attributes.summary;
    }

    @Override
    public void setSummary(CharSequence summary) {
        // The text goes to summaryHolder instead of the parent, so only onBindViewHolder shows it;
        // notifyChanged triggers that rebind.
        summaryHolder.text = summary;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        SummaryTextHelper.applySummary((TextView) holder.findViewById(android.R.id.summary), summaryHolder.text, attributes.maxLines, false, this);
        ViewGroup frame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        if (frame != null && attributes.title != null) {
            TextView status = new TextView(mContext);
            status.setText(attributes.title);
            // Clearing the frame first stops a recycled, rebound row from collecting one more
            // label on every bind.
            frame.removeAllViews();
            frame.addView(status);
            frame.setVisibility(View.VISIBLE);
        }
        PreferenceEnabledHelper.applyEnabledState(holder, this);
    }
}
