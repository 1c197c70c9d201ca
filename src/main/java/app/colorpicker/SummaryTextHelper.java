/*
 * Shows or hides a preference's summary TextView. The text is cleared and hidden when it is empty,
 * or when hiding is asked for on a disabled preference. Otherwise it is shown with the
 * preference's enabled state and cut off with an ellipsis after maxLines lines.
 */
package app.colorpicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

public final class SummaryTextHelper {

    private SummaryTextHelper() {}
    
    public static void applySummary(
            TextView view,
            CharSequence text,
            int maxLines,
            boolean hideWhenDisabled,
            Preference preference) {

        // A null view returns before the preference is read.
        if (view == null) {
            return;
        }

        boolean preferenceEnabled = preference.isEnabled();

        // hide the text if empty or (hideWhenDisabled == true AND preference is disabled)
        boolean shouldHide = TextUtils.isEmpty(text) || (hideWhenDisabled && !preferenceEnabled);
        if (shouldHide) {
            view.setText(null);
            view.setVisibility(View.GONE);
            return;
        }
        // A maxLines of 0 becomes 1, which also switches the view to single-line mode below.
        maxLines = Math.max(1, maxLines);

        view.setVisibility(View.VISIBLE);
        view.setEnabled(preferenceEnabled);
        view.setText(text);
        view.setSingleLine(maxLines == 1);
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }
}
