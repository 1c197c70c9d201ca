// Stand-in for androidx Preference.OnPreferenceClickListener.
package g1;

import androidx.preference.Preference;

public interface k_2 {
    void g(Preference preference);
}
