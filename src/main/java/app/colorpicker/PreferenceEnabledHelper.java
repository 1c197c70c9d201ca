/*
 * Mirrors a preference's enabled state on its whole row. The item view is disabled and dimmed to
 * half opacity when the preference is disabled, and shown at full opacity otherwise.
 */
package app.colorpicker;

import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public final class PreferenceEnabledHelper {

    private PreferenceEnabledHelper() {}

    public static void applyEnabledState(PreferenceViewHolder holder, Preference preference) {
        final View child = holder.itemView;
        boolean enabled = preference.isEnabled();
        child.setEnabled(enabled);
        child.setAlpha(enabled ? 1f : 0.5f);
    }
}
