/*
 * Serves as both the click listener and the change listener for the privacy screen, with mode
 * choosing the behaviour. On click, mode 0 opens blocked contacts, mode 1 opens the passphrase
 * change screen only when a passphrase was set, and every other mode builds an hours and minutes
 * dialog for the timeout. On change, mode 2 guards the passphrase switch and every other mode
 * toggles FLAG_SECURE. Confirmations go to DialogClickListener and TimeoutDialogClickListener,
 * which call back into the fragment to store values and refresh the screen.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.valderel.smsecure.BlockedContactsActivity;
import org.valderel.smsecure.PassphraseChangeActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.preferences.widgets.SMSecureSwitchPreferenceCompat;

import app.ui.ThemedActivity;

public final class PrivacyPreferenceListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    /**
     * fragment supplies the activity for intents and dialogs, and the dialog listeners read it
     * back. mode is fixed at construction.
     */
    public final AppProtectionPreferenceFragment fragment;
    public final int mode;

    public PrivacyPreferenceListener(AppProtectionPreferenceFragment appProtectionPreferenceFragment, int mode) {
        this.mode = mode;
        this.fragment = appProtectionPreferenceFragment;
    }

    /**
     * Builds a vertical column with a centred title above the picker. Both views are full width and
     * wrap their height.
     */
    public static LinearLayout createPickerRow(FragmentActivity activity, int titleRes, NumberPicker numberPicker, int bottomPadding) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(activity);
        textView.setText(titleRes);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 0, 0, bottomPadding);
        textView.setTextAppearance(R.style.SMSecure_TextAppearance_Title);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(numberPicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    @Override
    public void onPreferenceClick(Preference preference) {
        int currentMode = this.mode;
        Fragment host = this.fragment;
        switch (currentMode) {
            case 0:
                host.startActivity(new Intent(host.requireActivity(), BlockedContactsActivity.class));
                return;
            case 1:
                // passphrase_initialized is read from the private SecureSMS-Preferences file, not
                // from the default preferences. When the key is absent, the default false shows
                // the toast instead.
                if (host.requireActivity().getSharedPreferences("SecureSMS-Preferences", 0).getBoolean("passphrase_initialized", false)) {
                    host.startActivity(new Intent(host.requireActivity(), PassphraseChangeActivity.class));
                    return;
                } else {
                    Toast.makeText(host.requireActivity(), R.string.ApplicationPreferenceActivity_you_havent_set_a_passphrase_yet, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                FragmentActivity activity = host.requireActivity();
                int interval = PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_timeout_interval", 300);
                // A stored value of 0 or below is raised to 1, so the dialog never opens at 0:00.
                if (interval < 1) {
                    interval = 1;
                }
                // The minutes are split for the pickers: 90 gives 1 and 30, and 300 gives 5 and 0.
                int hours = interval / 60;
                int minutes = interval % 60;
                // 16dp and 8dp are converted to pixels by screen density, so density 2.0 gives 32
                // and 16 pixels. The cast truncates fractions.
                int padding = (int) (activity.getResources().getDisplayMetrics().density * 16.0f);
                int titlePadding = (int) (activity.getResources().getDisplayMetrics().density * 8.0f);
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(padding, padding, padding, padding);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView textView = new TextView(activity);
                textView.setText(R.string.preferences__pref_timeout_interval_title);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 0, 0, titlePadding);
                textView.setTextAppearance(R.style.SMSecure_TextAppearance_Title);
                linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                LinearLayout pickerRow = new LinearLayout(activity);
                pickerRow.setOrientation(LinearLayout.HORIZONTAL);
                pickerRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                NumberPicker hourPicker = new NumberPicker(activity);
                hourPicker.setMinValue(0);
                hourPicker.setMaxValue(23);
                // Hours above 23 are capped for the picker, so a stored 1500 shows as 23:00 and
                // pressing OK would save 1380.
                hourPicker.setValue(Math.min(hours, 23));
                NumberPicker minutePicker = new NumberPicker(activity);
                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(59);
                minutePicker.setValue(minutes);
                LinearLayout hourColumn = createPickerRow(activity, R.string.preferences__hours, hourPicker, titlePadding);
                LinearLayout minuteColumn = createPickerRow(activity, R.string.preferences__minutes, minutePicker, titlePadding);
                // Zero width with weight 1 gives the hour and minute columns equal halves of the
                // row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                pickerRow.addView(hourColumn, layoutParams);
                pickerRow.addView(minuteColumn, layoutParams);
                linearLayout.addView(pickerRow);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                // The custom view is set directly on the builder's parameters and becomes the
                // dialog body.
                builder.P.mView = linearLayout;
                // OK passes both pickers to TimeoutDialogClickListener action 0, which combines
                // them into minutes and stores the result.
                builder.setPositiveButton(android.R.string.ok, new TimeoutDialogClickListener(this, hourPicker, minutePicker, 0));
                // Cancel only dismisses the dialog, and nothing is saved.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
        }
    }

    /**
     * Returns whether the preference should store the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        Activity activity;
        boolean enabled;
        switch (this.mode) {
            case 2:
                SMSecureSwitchPreferenceCompat switchPreference = (SMSecureSwitchPreferenceCompat) preference;
                // onPreferenceChange runs before the new value is applied, so mChecked holds the
                // old state. Checked means the user is turning the passphrase off and gets a
                // warning first. Unchecked means turning it on, which opens the passphrase screen.
                if (switchPreference.mChecked) {
                    AppProtectionPreferenceFragment appProtectionPreferenceFragment = this.fragment;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(appProtectionPreferenceFragment.requireActivity());
                    builder.setTitle(R.string.ApplicationPreferencesActivity_disable_storage_encryption);
                    builder.setMessage(R.string.ApplicationPreferencesActivity_warning_this_will_disable_storage_encryption_for_all_messages);
                    builder.setIconAttribute(R.attr.dialog_alert_icon);
                    builder.setPositiveButton(R.string.Disable, new DialogClickListener(0, this, switchPreference));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                } else {
                    Fragment host = this.fragment;
                    host.startActivity(new Intent(host.requireActivity(), PassphraseChangeActivity.class));
                }
                // Both branches reject the change, so the switch moves only when
                // DialogClickListener unchecks it or onResume resyncs it.
                return false;
            default:
                // Any value that is not a Boolean counts as off and clears the flag.
                if (obj instanceof Boolean) {
                    enabled = ((Boolean) obj).booleanValue();
                } else {
                    enabled = false;
                }
                Fragment owner = this.fragment;
                FragmentActivity current = owner.requireActivity();
                // The flag is set only on the host activity's window, so it covers this screen and
                // no other window is touched here.
                if (current instanceof ThemedActivity) {
                    activity = (ThemedActivity) current;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    if (enabled) {
                        // FLAG_SECURE keeps window content out of screenshots and the recents
                        // preview.
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } else if (enabled) {
                    owner.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    owner.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                // Returning true lets the preference store the new value.
                return true;
        }
    }
}
