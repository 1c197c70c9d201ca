/*
 * Builds the appearance screen and fills its language list from a string array of code and label
 * pairs. buildLanguageEntries parses that array into aligned label and code arrays, which
 * onCreatePreferences hands to the list preference. Between onStart and onStop, the host activity
 * is registered on this screen's shared preferences if it implements
 * OnSharedPreferenceChangeListener. Both methods look the listener up the same way, so the one
 * added is the one removed.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.common.OwnerCallback;

import java.util.ArrayList;

import org.valderel.smsecure.ApplicationPreferencesActivity;

public class LanguagePreferenceFragment extends PreferenceFragmentCompat {
    /**
     * Splits each item on the first '|' and trims both sides: " en | English " gives code "en" and
     * label "English", and "a|b|c" gives code "a" and label "b|c". Items that are null, lack a '|'
     * or have an empty side are skipped. A code and its label are always added together, so the
     * two lists stay the same length.
     */
    public static Pair<CharSequence[], CharSequence[]> buildLanguageEntries(Context context) {
        String[] split;
        String[] stringArray = context.getResources().getStringArray(org.valderel.smsecure.R.array.language_items);
        ArrayList<CharSequence> labels = new ArrayList<>(stringArray.length);
        ArrayList<CharSequence> codes = new ArrayList<>(stringArray.length);
        for (String str : stringArray) {
            // Each item has the form "code|label".
            if (str != null && (split = str.split("\\|", 2)).length == 2) {
                String code = split[0].trim();
                String label = split[1].trim();
                if (!code.isEmpty() && !label.isEmpty()) {
                    codes.add(code);
                    labels.add(label);
                }
            }
        }
        // When no item is valid, a single fallback entry with code "zz" and the Default label
        // keeps the list from being empty.
        if (labels.isEmpty()) {
            codes.add("zz");
            labels.add(context.getString(org.valderel.smsecure.R.string.Default));
        }
        // Labels are passed before codes. onCreatePreferences reads them back as first and second.
        return new Pair<>(labels.toArray(new CharSequence[0]), codes.toArray(new CharSequence[0]));
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(org.valderel.smsecure.R.xml.preferences_appearance, str);
        // The cast assumes the entry with this key is a ListPreference. A missing key returns
        // early and leaves the screen without a language list.
        ListPreference listPreference = (ListPreference) findPreference("pref_language");
        if (listPreference == null) {
            return;
        }
        Pair<CharSequence[], CharSequence[]> entries = buildLanguageEntries(requireContext());
        // Labels go to setEntries() and codes go to mEntryValues, in the same order.
        listPreference.setEntries(entries.first);
        listPreference.mEntryValues = entries.second;
        listPreference.mOnChangeListener = new OwnerCallback(this, 4);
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
                actionBar.setTitle(org.valderel.smsecure.R.string.preferences__appearance);
            }
        }
    }

    @Override
    public final void onStart() {
        SharedPreferences sharedPreferences = null;
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;
        super.onStart();
        // Registers the host only when it implements the change listener. The lookup must match onStop
        // so the same listener is removed there.
        if (getActivity() instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            onSharedPreferenceChangeListener = (SharedPreferences.OnSharedPreferenceChangeListener) getActivity();
        } else {
            onSharedPreferenceChangeListener = null;
        }
        if (onSharedPreferenceChangeListener != null) {
            // Registration needs the screen's PreferenceManager. If the screen or its manager is
            // missing, nothing is registered and onStop finds nothing to remove.
            Preference preference = this.mPreferenceManager.mPreferenceScreen;
            if (preference != null) {
                PreferenceManager preferenceManager = preference.mPreferenceManager;
                if (preferenceManager != null) {
                    // These are the preferences this screen reads and writes, so the host hears
                    // about every value changed here, including pref_language.
                    sharedPreferences = preferenceManager.getSharedPreferences();
                }
                if (sharedPreferences != null) {
                    sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        SharedPreferences sharedPreferences = null;
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;
        // This is the same lookup as in onStart. Unregistering a listener that was never
        // registered has no effect.
        if (getActivity() instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
            onSharedPreferenceChangeListener = (SharedPreferences.OnSharedPreferenceChangeListener) getActivity();
        } else {
            onSharedPreferenceChangeListener = null;
        }
        if (onSharedPreferenceChangeListener != null) {
            Preference preference = this.mPreferenceManager.mPreferenceScreen;
            if (preference != null) {
                PreferenceManager preferenceManager = preference.mPreferenceManager;
                if (preferenceManager != null) {
                    sharedPreferences = preferenceManager.getSharedPreferences();
                }
                if (sharedPreferences != null) {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                }
            }
        }
        // Unregistering comes before super.onStop(), the reverse of onStart, which registers after
        // super.onStart().
        super.onStop();
    }
}
