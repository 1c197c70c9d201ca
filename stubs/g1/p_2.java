// Stand-in for androidx PreferenceFragmentCompat: a preference XML's rows in a ListView (id android.R.id.list).
package g1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

/** Taps on a DialogPreference go to onDisplayPreferenceDialog. */
public abstract class p_2 extends androidx.fragment.app.y_2 {
    public v_2 h0;

    /** Builds the screen (calls i0); runs in G. */
    public abstract void g0(String rootKey);

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        h0 = new v_2(getActivity(), this);
        g0(null);
    }

    public void i0(int xmlRes, String rootKey) {
        h0.g = PreferenceGroup.inflate(Y(), xmlRes, h0);
    }

    public Preference f0(String key) {
        return h0 == null || h0.g == null ? null : ((PreferenceGroup) h0.g).find(key);
    }

    /** The preference of this type with this key on the screens added to the manager (the last screen's), or null. */
    public static <T extends Preference> T find(FragmentManager manager, String key, Class<T> type) {
        T found = null;
        for (Fragment fragment : manager.c.f()) {
            Preference preference = fragment instanceof p_2 ? ((p_2) fragment).f0(key) : null;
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
        if (h0.g != null) {
            r_2 adapter = new r_2((PreferenceGroup) h0.g);
            list.setAdapter(adapter);
            list.setOnItemClickListener(adapter);
        }
        return list;
    }
}
