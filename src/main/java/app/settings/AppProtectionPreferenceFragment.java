package app.settings;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.Preference;

import g1.p_2;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.preferences.widgets.SMSecurePreference;
import org.valderel.smsecure.preferences.widgets.SMSecureSwitchPreferenceCompat;

import util.PreferenceHelper;

/**
 * Privacy settings screen. masterSecret is needed to turn the passphrase off, and the switch is
 * kept so each N call can resync it.
 */
public class AppProtectionPreferenceFragment extends p_2 {
    public MasterSecret masterSecret;
    public SMSecureSwitchPreferenceCompat passphraseSwitch;

    @Override // androidx.fragment.app.y_2
    public final void G(Bundle bundle) {
        super.G(bundle);
        // The "master_secret" entry may be absent. Then masterSecret is null and confirming the
        // disable dialog does nothing.
        this.masterSecret = (MasterSecret) X().getParcelable("master_secret");
    }

    @Override // g1.p_2
    public final void g0(String str) {
        i0(org.valderel.smsecure.R.xml.preferences_app_protection, str);
        this.passphraseSwitch = (SMSecureSwitchPreferenceCompat) f0("pref_enable_passphrase_temporary");
        Preference changePassphrasePreference = f0("pref_change_passphrase");
        Preference timeoutPreference = f0("pref_timeout_interval");
        Preference blockedPreference = f0("preference_category_blocked");
        Preference screenSecurityPreference = f0("pref_screen_security");
        // Each listener is attached only when its key exists in the XML. Modes: 1 change
        // passphrase, 3 timeout dialog, 0 blocked contacts.
        if (changePassphrasePreference != null) {
            changePassphrasePreference.o = new PrivacyPreferenceListener(this, 1);
        }
        if (timeoutPreference != null) {
            timeoutPreference.o = new PrivacyPreferenceListener(this, 3);
        }
        if (blockedPreference != null) {
            blockedPreference.o = new PrivacyPreferenceListener(this, 0);
        }
        if (screenSecurityPreference != null) {
            // Mode 4 reaches the screen security branch of the listener's change callback.
            screenSecurityPreference.A(new PrivacyPreferenceListener(this, 4));
        }
        Preference preference = this.passphraseSwitch;
        if (preference != null) {
            // Mode 2 shows the confirmation or passphrase screen, and always returns false from
            // the change callback.
            preference.n = new PrivacyPreferenceListener(this, 2);
        }
    }

    @Override // androidx.fragment.app.y_2
    public final void N() {
        ApplicationPreferencesActivity applicationPreferencesActivity;
        this.N = true;
        h.n_2 activity = null;
        if (r() instanceof ApplicationPreferencesActivity) {
            applicationPreferencesActivity = (ApplicationPreferencesActivity) r();
        } else {
            applicationPreferencesActivity = null;
        }
        if (applicationPreferencesActivity != null) {
            activity = applicationPreferencesActivity;
        }
        if (activity != null) {
            h.b_2 actionBar = activity.w();
            if (actionBar != null) {
                actionBar.x(org.valderel.smsecure.R.string.preferences__privacy);
            }
        }
        // Recomputed on every N call, so a timeout or passphrase changed elsewhere is shown on
        // return.
        updateTimeoutSummary();
        SMSecureSwitchPreferenceCompat switchPreference = this.passphraseSwitch;
        if (switchPreference != null) {
            // The switch shows on exactly when passphrases are not disabled.
            switchPreference.G(!PreferenceHelper.isPassphraseDisabled(r()));
        }
    }

    public final void updateTimeoutSummary() {
        // Same key and default (300) as the timeout dialog, so both show the same value.
        int interval = PreferenceManager.getDefaultSharedPreferences(r()).getInt("pref_timeout_interval", 300);
        Preference timeoutPreference = f0("pref_timeout_interval");
        if (timeoutPreference == null) {
            return;
        }
        Resources resources = w();
        int pluralsId = org.valderel.smsecure.R.plurals.AppProtectionPreferenceFragment_minutes;
        // Plural rules pick the form from the minute count, which is also passed as the format
        // argument.
        String quantityString = resources.getQuantityString(pluralsId, interval, Integer.valueOf(interval));
        // SMSecurePreference keeps its summary in summaryHolder, so it is set there and followed
        // by j() instead of B().
        if (timeoutPreference instanceof SMSecurePreference) {
            SMSecurePreference smsecurePreference = (SMSecurePreference) timeoutPreference;
            smsecurePreference.summaryHolder.text = quantityString;
            smsecurePreference.j();
        } else {
            timeoutPreference.B(quantityString);
        }
    }
}
