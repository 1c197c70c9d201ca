// Stand-in for androidx PreferenceManager: the platform one (storage in <package>_preferences, mode 0) plus the root.
package androidx.preference;

import android.app.Activity;

public class PreferenceManager extends android.preference.PreferenceManager {
    /** The root preference. */
    public PreferenceGroup mPreferenceScreen;
    public final PreferenceFragmentCompat fragment;

    public PreferenceManager(Activity activity, PreferenceFragmentCompat fragment) {
        super(activity, 100);
        this.fragment = fragment;
    }
}
