package org.valderel.smsecure;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.ui.PreferenceClickListener;
import app.ui.ThemedActivity;

import appbar.ActionBarController;
import appbar.CompatActivity;

import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.KeyCachingService;

/**
 * The settings host: shows the root list, whose rows open the screens named by their
 * android:fragment, each with the "master_secret" argument. Recreates itself when the theme or
 * language changes (the appearance screen registers it as the listener).
 */
public class ApplicationPreferencesActivity extends ThemedActivity
        implements CompatActivity, SharedPreferences.OnSharedPreferenceChangeListener {
    public static int CLASS_INIT;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new PreferencesFragment()).commit();
        }
    }

    @Override
    public ActionBarController getSupportActionBar() {
        return w();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("pref_theme".equals(key) || "pref_language".equals(key)) {
            recreate();
        }
    }

    /** Shows the screen of this fragment class in place of the current one; Back returns. */
    public void openScreen(String fragmentClass) {
        MasterSecret masterSecret = getIntent().getParcelableExtra("master_secret");
        Bundle args = new Bundle();
        args.putParcelable("master_secret", masterSecret != null ? masterSecret : KeyCachingService.masterSecret);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, android.app.Fragment.instantiate(this, fragmentClass, args))
                .addToBackStack(null)
                .commit();
    }

    public static class PreferencesFragment extends g1.p_2 implements g1.k_2 {
        @Override
        public void g0(String rootKey) {
            i0(R.xml.preferences, rootKey);
            for (Preference preference : ((PreferenceGroup) h0.g).children) {
                if (preference.getFragment() != null) preference.o = this;
            }
            f0("pref_about").o = new PreferenceClickListener(this, 0);
            f0("pref_privacy_policy").o = new PreferenceClickListener(this, 1);
        }

        @Override
        public void N() {
            super.N();
            ApplicationPreferencesActivity activity = getPreferencesActivity();
            if (activity != null && activity.w() != null) activity.w().x(R.string.preferences__preferences);
        }

        /** The host, or null once detached. */
        public ApplicationPreferencesActivity getPreferencesActivity() {
            return r() instanceof ApplicationPreferencesActivity ? (ApplicationPreferencesActivity) r() : null;
        }

        /** A row with a fragment opens that screen. */
        @Override
        public void g(Preference preference) {
            ApplicationPreferencesActivity activity = getPreferencesActivity();
            if (activity != null) activity.openScreen(preference.getFragment());
        }
    }
}
