package app.colorpicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.takisoft.colorpicker.ColorPickerDialog$Params;

import g1.p_2;

import h.k_2;

import java.util.List;

import org.valderel.smsecure.preferences.widgets.ColorPickerPreference;

public class ColorPickerPreferenceFragment extends DialogFragment implements t5.h_2 {

    public ColorPickerPreference colorPreference;

    @Override
    public final Dialog g0(Bundle savedInstanceState) {
        String key = null;
        Bundle args = this.o;
        if (args != null) {
            key = args.getString("key");
        }
        // A missing key argument is unrecoverable, so dialog creation fails immediately.
        if (key == null) {
            throw new IllegalStateException("Missing preference key");
        }
        // Three places are searched in turn; the first ColorPickerPreference found wins.
        ColorPickerPreference colorPref = findPreference(this.F, key);
        if (colorPref == null) {
            colorPref = findPreferenceInFragments(this.v(), key);
        }
        if (colorPref == null) {
            colorPref = findPreferenceInFragments(this.W().t(), key);  // Fallback
        }
        if (colorPref == null) {
            throw new IllegalStateException("Unable to resolve ColorPickerPreference for key: " + key);
        }
        this.colorPreference = colorPref;
        final ColorPickerPreference pref = colorPref;

        t5.a_2 builder = new t5.a_2(Y());
        builder.c = pref.e0;
        builder.a = pref.c0;
        builder.b = pref.d0;
        builder.f = pref.g0_3;
        builder.e = pref.h0;
        builder.d = pref.f0;
        ColorPickerDialog$Params params = builder.a();

        // Passing this as the listener routes the picked color to d(int).
        k_2 dialog = new t5.b_2(this.W(), (t5.h_2) this, params);

        // W is preferred over q; with neither, no title is set.
        final CharSequence title = (pref.W != null) ? pref.W : pref.q;
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }

    /**
     * A matching key that is not a ColorPickerPreference does not stop the search, which continues
     * depth-first through s(). A null fragment yields null.
     */
    public static ColorPickerPreference findPreference(Fragment fragment, String key) {
        if (fragment instanceof p_2) {
            Preference pref = ((p_2) fragment).f0(key);
            if (pref instanceof ColorPickerPreference) return (ColorPickerPreference) pref;
        }
        return (fragment != null) ? findPreferenceInFragments(fragment.s(), key) : null;
    }

    public static ColorPickerPreference findPreferenceInFragments(FragmentManager fm, String key) {
        for (Fragment f : (List<Fragment>) fm.c.f()) {
            ColorPickerPreference cp = findPreference(f, key);
            if (cp != null) return cp;
        }
        return null;
    }

    /**
     * f0(true, false) runs even when no preference was resolved.
     */
    @Override
    public final void d(int color) {
        if (colorPreference != null) {
            colorPreference.G(color, false);
        }
        f0(true, false);
    }
}
