// Stand-in for androidx PreferenceFragmentCompat under its readable names; g1.p_2 does the work.
package prefs;

import androidx.preference.Preference;

public abstract class PreferenceHostFragment extends g1.p_2 {
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void g0(String rootKey) {
        onCreatePreferences(rootKey);
    }

    public void setPreferencesFromResource(int xmlRes, String rootKey) {
        i0(xmlRes, rootKey);
    }

    public Preference findPreference(String key) {
        return f0(key);
    }
}
