// Stand-in for androidx PreferenceFragmentCompat: a preference XML's rows in a ListView (id android.R.id.list).
package androidx.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Taps on a DialogPreference go to onDisplayPreferenceDialog. */
public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;

    /** Builds the screen (calls setPreferencesFromResource); runs in onCreate. */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(getActivity(), this);
        onCreatePreferences(null);
    }

    public void setPreferencesFromResource(int xmlRes, String rootKey) {
        mPreferenceManager.mPreferenceScreen = PreferenceGroup.inflate(requireContext(), xmlRes, mPreferenceManager);
    }

    public Preference findPreference(String key) {
        return mPreferenceManager == null || mPreferenceManager.mPreferenceScreen == null ? null : mPreferenceManager.mPreferenceScreen.find(key);
    }

    /** The preference of this type with this key on the screens added to the manager (the last screen's), or null. */
    public static <T extends Preference> T find(FragmentManager manager, String key, Class<T> type) {
        T found = null;
        for (Fragment fragment : manager.mFragmentStore.getFragments()) {
            Preference preference = fragment instanceof PreferenceFragmentCompat ? ((PreferenceFragmentCompat) fragment).findPreference(key) : null;
            if (type.isInstance(preference)) found = type.cast(preference);
        }
        return found;
    }

    public void onDisplayPreferenceDialog(DialogPreference preference) {
        preference.showDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        if (mPreferenceManager.mPreferenceScreen != null) {
            PreferenceGroupAdapter adapter = new PreferenceGroupAdapter(mPreferenceManager.mPreferenceScreen);
            list.setAdapter(adapter);
            list.setOnItemClickListener(adapter);
        }
        return list;
    }
}
