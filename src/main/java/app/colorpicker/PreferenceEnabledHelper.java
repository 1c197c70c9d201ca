package app.colorpicker;

import android.view.View;

import androidx.preference.Preference;

import g1.z_2;

public final class PreferenceEnabledHelper {

    private PreferenceEnabledHelper() {}

    /**
     * Disabled preferences render at half opacity, so the enabled state stays visible.
     */
    public static void applyEnabledState(z_2 holder, Preference preference) {
        final View child = holder.a;
        boolean enabled = preference.i();
        child.setEnabled(enabled);
        child.setAlpha(enabled ? 1f : 0.5f);
    }
}
