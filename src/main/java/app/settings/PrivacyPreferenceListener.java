package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.y_2;
import androidx.preference.Preference;

import c7.d0_2;

import org.valderel.smsecure.BlockedContactsActivity;
import org.valderel.smsecure.PassphraseChangeActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.preferences.widgets.SMSecureSwitchPreferenceCompat;

import app.ui.ThemedActivity;

/**
 * One listener serves several preferences, and mode picks the behaviour. Clicks: 0 opens blocked
 * contacts, 1 opens the passphrase change screen, any other mode opens the timeout dialog.
 * Changes: 2 is the passphrase switch, any other mode toggles screen security.
 */
public final class PrivacyPreferenceListener implements g1.k_2, g1.j {
    public final AppProtectionPreferenceFragment fragment;
    public final int mode;

    public PrivacyPreferenceListener(AppProtectionPreferenceFragment appProtectionPreferenceFragment, int mode) {
        this.mode = mode;
        this.fragment = appProtectionPreferenceFragment;
    }

    /**
     * Builds a vertical column with a centred title (17 is Gravity.CENTER) above the picker. Both
     * views are full width and wrap their height.
     */
    public static LinearLayout createPickerRow(c0_2 activity, int titleRes, NumberPicker numberPicker, int bottomPadding) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(1);
        TextView textView = new TextView(activity);
        textView.setText(titleRes);
        textView.setGravity(17);
        textView.setPadding(0, 0, 0, bottomPadding);
        textView.setTextAppearance(R.style.SMSecure_TextAppearance_Title);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        linearLayout.addView(numberPicker, new LinearLayout.LayoutParams(-1, -2));
        return linearLayout;
    }

    @Override // g1.k_2
    public void g(Preference preference) {
        int currentMode = this.mode;
        y_2 host = this.fragment;
        switch (currentMode) {
            case 0:
                host.e0(new Intent(host.W(), (Class<?>) BlockedContactsActivity.class));
                return;
            case 1:
                // A passphrase must already be set before it can be changed. Otherwise a long
                // toast is shown and nothing opens.
                if (host.W().getSharedPreferences("SecureSMS-Preferences", 0).getBoolean("passphrase_initialized", false)) {
                    host.e0(new Intent(host.W(), (Class<?>) PassphraseChangeActivity.class));
                    return;
                } else {
                    Toast.makeText(host.W(), R.string.ApplicationPreferenceActivity_you_havent_set_a_passphrase_yet, 1).show();
                    return;
                }
            default:
                c0_2 activity = host.W();
                // The interval is stored in minutes and defaults to 300. Values below 1 are raised
                // to 1, so the pickers never start at 0:00.
                int interval = PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_timeout_interval", 300);
                if (interval < 1) {
                    interval = 1;
                }
                // An interval of 125 gives 2 hours and 5 minutes. The hour picker stops at 23, so
                // longer intervals open showing 23.
                int hours = interval / 60;
                int minutes = interval % 60;
                // 16dp and 8dp are converted to pixels by screen density: density 2.0 gives 32 and
                // 16.
                int padding = (int) (activity.getResources().getDisplayMetrics().density * 16.0f);
                int titlePadding = (int) (activity.getResources().getDisplayMetrics().density * 8.0f);
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(padding, padding, padding, padding);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                TextView textView = new TextView(activity);
                textView.setText(R.string.preferences__pref_timeout_interval_title);
                textView.setGravity(17);
                textView.setPadding(0, 0, 0, titlePadding);
                textView.setTextAppearance(R.style.SMSecure_TextAppearance_Title);
                linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
                LinearLayout linearLayout2 = new LinearLayout(activity);
                linearLayout2.setOrientation(0);
                linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                NumberPicker numberPicker = new NumberPicker(activity);
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(23);
                numberPicker.setValue(Math.min(hours, 23));
                NumberPicker numberPicker2 = new NumberPicker(activity);
                numberPicker2.setMinValue(0);
                numberPicker2.setMaxValue(59);
                numberPicker2.setValue(minutes);
                LinearLayout createPickerRow = createPickerRow(activity, R.string.preferences__hours, numberPicker, titlePadding);
                LinearLayout createPickerRow2 = createPickerRow(activity, R.string.preferences__minutes, numberPicker2, titlePadding);
                // Both columns share one params object with zero width and weight 1, so they split
                // the row evenly.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                linearLayout2.addView(createPickerRow, layoutParams);
                linearLayout2.addView(createPickerRow2, layoutParams);
                linearLayout.addView(linearLayout2);
                d0_2 builder = new d0_2(activity);
                ((h.g_2) builder.l).q = linearLayout;
                // OK hands both pickers to TimeoutDialogClickListener action 0. Cancel only
                // dismisses.
                builder.g(android.R.string.ok, new TimeoutDialogClickListener(this, numberPicker, numberPicker2, 0));
                builder.e(android.R.string.cancel, null);
                builder.j();
                return;
        }
    }

    @Override // g1.j
    public boolean a(Preference preference, Object obj) {
        Activity activity;
        boolean enabled;
        switch (this.mode) {
            case 2:
                SMSecureSwitchPreferenceCompat switchPreference = (SMSecureSwitchPreferenceCompat) preference;
                // If the switch is on, ask for confirmation before disabling storage encryption.
                // If it is off, open the passphrase screen instead.
                if (switchPreference.W) {
                    AppProtectionPreferenceFragment appProtectionPreferenceFragment = this.fragment;
                    d0_2 builder = new d0_2(appProtectionPreferenceFragment.W());
                    builder.i(R.string.ApplicationPreferencesActivity_disable_storage_encryption);
                    builder.d(R.string.ApplicationPreferencesActivity_warning_this_will_disable_storage_encryption_for_all_messages);
                    builder.c(R.attr.dialog_alert_icon);
                    builder.g(R.string.Disable, new DialogClickListener(0, this, switchPreference));
                    builder.e(android.R.string.cancel, null);
                    builder.j();
                } else {
                    y_2 host = this.fragment;
                    host.e0(new Intent(host.W(), (Class<?>) PassphraseChangeActivity.class));
                }
                // Returning false leaves the switch as it is. The confirm action sets it once the
                // passphrase has been removed.
                return false;
            default:
                // A new value that is not a Boolean counts as off.
                if (obj instanceof Boolean) {
                    enabled = ((Boolean) obj).booleanValue();
                } else {
                    enabled = false;
                }
                y_2 owner = this.fragment;
                c0_2 current = owner.W();
                if (current instanceof ThemedActivity) {
                    activity = (ThemedActivity) current;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    if (enabled) {
                        // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps window
                        // content out of screenshots and the recents preview.
                        activity.getWindow().addFlags(8192);
                    } else {
                        activity.getWindow().clearFlags(8192);
                    }
                } else if (enabled) {
                    owner.W().getWindow().addFlags(8192);
                } else {
                    owner.W().getWindow().clearFlags(8192);
                }
                // Returning true lets the preference store the new value.
                return true;
        }
    }
}
