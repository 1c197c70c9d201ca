// Stand-in for androidx Preference.OnPreferenceChangeListener: true lets the new value be stored.
package g1;

import androidx.preference.Preference;

public interface j {
    boolean a(Preference preference, Object newValue);
}
