// Stand-in for androidx PreferenceManager: the platform one (storage in <package>_preferences, mode 0) plus the root.
package g1;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.Preference;

public class v_2 extends android.preference.PreferenceManager {
    /** The root preference. */
    public Preference g;
    public final p_2 fragment;

    public v_2(Activity activity, p_2 fragment) {
        super(activity, 100);
        this.fragment = fragment;
    }

    public SharedPreferences b() {
        return getSharedPreferences();
    }
}
