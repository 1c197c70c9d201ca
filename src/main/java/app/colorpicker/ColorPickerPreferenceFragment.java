/*
 * Builds a color picker dialog for the ColorPickerPreference named by the "key" argument and
 * writes the picked color back to it. The preference is looked up first under the parent fragment,
 * then among the fragments of the parent fragment manager, then among the activity's fragments.
 * findPreference and findPreferenceInFragments call each other to search child fragment managers
 * depth-first. The dialog takes its selected color, palette, descriptions, size, sort flag and
 * column count from the resolved preference.
 */
package app.colorpicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.takisoft.colorpicker.ColorPickerDialog;
import com.takisoft.colorpicker.OnColorSelectedListener;

import org.valderel.smsecure.preferences.widgets.ColorPickerPreference;

public class ColorPickerPreferenceFragment extends DialogFragment implements OnColorSelectedListener {

    /**
     * Set in onCreateDialog once lookup succeeds; onColorSelected skips the write-back while it is
     * still null.
     */
    public ColorPickerPreference colorPreference;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String key = null;
        Bundle args = this.mArguments;
        if (args != null) {
            key = args.getString("key");
        }
        // Both missing arguments and a missing "key" entry end up here, before any search is
        // attempted.
        if (key == null) {
            throw new IllegalStateException("Missing preference key");
        }
        // The first search that returns a match wins, so a match under the parent fragment hides
        // any match elsewhere with the same key.
        ColorPickerPreference colorPref = findPreference(this.mParentFragment, key);
        if (colorPref == null) {
            colorPref = findPreferenceInFragments(this.getParentFragmentManager(), key);
        }
        if (colorPref == null) {
            colorPref = findPreferenceInFragments(this.requireActivity().getSupportFragmentManager(), key);  // Fallback
        }
        if (colorPref == null) {
            // Reached only when all three searches return null.
            throw new IllegalStateException("Unable to resolve ColorPickerPreference for key: " + key);
        }
        this.colorPreference = colorPref;
        final ColorPickerPreference pref = colorPref;

        ColorPickerDialog.Params.Builder builder = new ColorPickerDialog.Params.Builder(requireContext());
        builder.selectedColor = pref.color;
        builder.colors = pref.colors;
        builder.colorDescriptions = pref.colorDescriptions;
        builder.size = pref.size;
        builder.sortColors = pref.sortColors;
        builder.columns = pref.columns;
        ColorPickerDialog.Params params = builder.build();

        // Passing this as the listener routes the picked color to onColorSelected(int).
        ColorPickerDialog dialog = new ColorPickerDialog(this.requireActivity(), this, params);

        // The dialog title is preferred over the title; with neither, no title is set.
        final CharSequence title = (pref.mDialogTitle != null) ? pref.mDialogTitle : pref.mTitle;
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }

    /**
     * A matching key that is not a ColorPickerPreference does not stop the search, which continues
     * depth-first through the child fragments. A null fragment yields null.
     */
    public static ColorPickerPreference findPreference(Fragment fragment, String key) {
        if (fragment instanceof PreferenceFragmentCompat) {
            Preference pref = ((PreferenceFragmentCompat) fragment).findPreference(key);
            if (pref instanceof ColorPickerPreference) return (ColorPickerPreference) pref;
        }
        return (fragment != null) ? findPreferenceInFragments(new FragmentManager(fragment.getChildFragmentManager()), key) : null;
    }

    /**
     * Fragments are tried in store order, and the first non-null result is returned; an empty
     * store yields null.
     */
    public static ColorPickerPreference findPreferenceInFragments(FragmentManager fm, String key) {
        for (Fragment f : fm.mFragmentStore.getFragments()) {
            ColorPickerPreference cp = findPreference(f, key);
            if (cp != null) return cp;
        }
        return null;
    }

    /**
     * dismissInternal(true, false) runs even when no preference was resolved.
     */
    @Override
    public final void onColorSelected(int color) {
        if (colorPreference != null) {
            colorPreference.setColor(color, false);
        }
        dismissInternal(true, false);
    }
}
