/*
 * Builds the privacy settings screen and routes every tap or change on it to a
 * PrivacyPreferenceListener, whose mode number picks the action: 0 blocked contacts, 1 passphrase
 * change, 2 passphrase switch, 3 timeout picker, 4 screen security. DialogClickListener later uses
 * the master secret read in onCreate to turn the passphrase off. onResume restores the title,
 * rebuilds the timeout summary and resets the switch from the stored flag, so changes made on
 * other screens show on return.
 */
package app.settings;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.preferences.widgets.SMSecurePreference;
import org.valderel.smsecure.preferences.widgets.SMSecureSwitchPreferenceCompat;

import util.PreferenceHelper;

/**
 * Privacy settings screen. masterSecret is needed to turn the passphrase off, and the switch is
 * kept so each onResume call can resync it.
 */
public class AppProtectionPreferenceFragment extends PreferenceFragmentCompat {
    public MasterSecret masterSecret;
    public SMSecureSwitchPreferenceCompat passphraseSwitch;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments. A missing key
        // leaves masterSecret null, and the disable step then does nothing.
        this.masterSecret = (MasterSecret) requireArguments().getParcelable("master_secret");
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(org.valderel.smsecure.R.xml.preferences_app_protection, str);
        this.passphraseSwitch = (SMSecureSwitchPreferenceCompat) findPreference("pref_enable_passphrase_temporary");
        Preference changePassphrasePreference = findPreference("pref_change_passphrase");
        Preference timeoutPreference = findPreference("pref_timeout_interval");
        Preference blockedPreference = findPreference("preference_category_blocked");
        Preference screenSecurityPreference = findPreference("pref_screen_security");
        if (changePassphrasePreference != null) {
            changePassphrasePreference.mOnClickListener = new PrivacyPreferenceListener(this, 1);
        }
        if (timeoutPreference != null) {
            // onPreferenceClick has no case of its own for mode 3, so it reaches the default
            // branch that opens the hours and minutes dialog.
            timeoutPreference.mOnClickListener = new PrivacyPreferenceListener(this, 3);
        }
        if (blockedPreference != null) {
            blockedPreference.mOnClickListener = new PrivacyPreferenceListener(this, 0);
        }
        if (screenSecurityPreference != null) {
            // Mode 4 reaches the default branch of onPreferenceChange, which sets or clears
            // FLAG_SECURE on the host window.
            screenSecurityPreference.setOnPreferenceChangeListener(new PrivacyPreferenceListener(this, 4));
        }
        Preference preference = this.passphraseSwitch;
        if (preference != null) {
            // The mode 2 handler returns false, so the switch never flips by itself. Its state
            // comes from DialogClickListener or from the resync in onResume.
            preference.mOnChangeListener = new PrivacyPreferenceListener(this, 2);
        }
    }

    @Override
    public final void onResume() {
        ApplicationPreferencesActivity applicationPreferencesActivity;
        super.onResume();
        AppCompatActivity activity = null;
        if (getActivity() instanceof ApplicationPreferencesActivity) {
            applicationPreferencesActivity = (ApplicationPreferencesActivity) getActivity();
        } else {
            applicationPreferencesActivity = null;
        }
        if (applicationPreferencesActivity != null) {
            activity = applicationPreferencesActivity;
        }
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(org.valderel.smsecure.R.string.preferences__privacy);
            }
        }
        // Recomputed on every onResume call, so a timeout or passphrase changed elsewhere is shown on
        // return.
        updateTimeoutSummary();
        SMSecureSwitchPreferenceCompat switchPreference = this.passphraseSwitch;
        if (switchPreference != null) {
            // Checked means a passphrase is in use, which is the inverse of the stored disable
            // flag.
            switchPreference.setChecked(!PreferenceHelper.isPassphraseDisabled(getActivity()));
        }
    }

    /**
     * Shows the stored timeout, in minutes, as the entry summary. TimeoutDialogClickListener also
     * calls it right after it saves a new value.
     */
    public final void updateTimeoutSummary() {
        // 300 is used when the key is absent, so an unset timeout shows the text for 300 minutes.
        int interval = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("pref_timeout_interval", 300);
        Preference timeoutPreference = findPreference("pref_timeout_interval");
        if (timeoutPreference == null) {
            return;
        }
        Resources resources = getResources();
        int pluralsId = org.valderel.smsecure.R.plurals.AppProtectionPreferenceFragment_minutes;
        // The interval picks the plural form and also fills the format. In English, 1 picks the
        // singular form and 90 the plural.
        String quantityString = resources.getQuantityString(pluralsId, interval, Integer.valueOf(interval));
        // SMSecurePreference keeps its summary in summaryHolder, so it is set there and followed
        // by notifyChanged() instead of setSummary().
        if (timeoutPreference instanceof SMSecurePreference) {
            SMSecurePreference smsecurePreference = (SMSecurePreference) timeoutPreference;
            smsecurePreference.summaryHolder.text = quantityString;
            smsecurePreference.notifyChanged();
        } else {
            timeoutPreference.setSummary(quantityString);
        }
    }
}
