package org.valderel.smsecure;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.ui.PreferenceClickListener;
import app.ui.ThemedActivity;

import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.KeyCachingService;

/**
 * The settings host: shows the root list, whose rows open the screens named by their
 * android:fragment, each with the "master_secret" argument. Recreates itself when the theme or
 * language changes (the appearance screen registers it as the listener).
 */
public class ApplicationPreferencesActivity extends ThemedActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new PreferencesFragment()).commit();
        }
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

    public static class PreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {
        @Override
        public void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            for (Preference preference : mPreferenceManager.mPreferenceScreen.children) {
                if (preference.getFragment() != null) preference.mOnClickListener = this;
            }
            findPreference("pref_about").mOnClickListener = new PreferenceClickListener(this, 0);
            findPreference("pref_privacy_policy").mOnClickListener = new PreferenceClickListener(this, 1);
        }

        @Override
        public void onResume() {
            super.onResume();
            ApplicationPreferencesActivity activity = getPreferencesActivity();
            ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;
            if (actionBar != null) actionBar.setTitle(R.string.preferences__preferences);
        }

        /** The host, or null once detached. */
        public ApplicationPreferencesActivity getPreferencesActivity() {
            return getActivity() instanceof ApplicationPreferencesActivity ? (ApplicationPreferencesActivity) getActivity() : null;
        }

        /** A row with a fragment opens that screen. */
        @Override
        public void onPreferenceClick(Preference preference) {
            ApplicationPreferencesActivity activity = getPreferencesActivity();
            if (activity != null) activity.openScreen(preference.getFragment());
        }
    }
}
