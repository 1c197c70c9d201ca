// Stand-in for the change listener under its readable name; g1.j is the type stored.
package prefs;

import androidx.preference.Preference;

public interface PreferenceChangeCallback extends g1.j {
    boolean onPreferenceChange(Preference preference, Object newValue);

    @Override
    default boolean a(Preference preference, Object newValue) {
        return onPreferenceChange(preference, newValue);
    }
}
