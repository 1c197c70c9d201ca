// Stand-in for the click listener under its readable name; g1.k_2 is the type stored.
package prefs;

import androidx.preference.Preference;

public interface PreferenceClickCallback extends g1.k_2 {
    void onPreferenceClick(Preference preference);

    @Override
    default void g(Preference preference) {
        onPreferenceClick(preference);
    }
}
