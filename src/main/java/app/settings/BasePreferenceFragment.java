/*
 * Base class for settings screens. It removes the padding from the preference list and sends
 * ringtone, colour picker and custom default preferences to the app's own dialog fragments. Other
 * preference types fall back to the library dialog. Subclasses cannot override onViewCreated, but
 * they can still override onDisplayPreferenceDialog.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceFragmentCompat;

import app.colorpicker.ColorPickerPreferenceFragment;
import app.colorpicker.RingtonePreferenceDialog;

import org.valderel.smsecure.components.CustomDefaultPreference;
import org.valderel.smsecure.preferences.widgets.ColorPickerPreference;
import org.valderel.smsecure.preferences.widgets.RingtonePreference;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Looks up the view with the platform list id; if the layout has no such view, the padding is
    // left as it is.
    View list = view.findViewById(android.R.id.list);
    if (list != null) {
      list.setPadding(0, 0, 0, 0);
    }
  }

  @Override
  public void onDisplayPreferenceDialog(DialogPreference preference) {
    if (preference instanceof RingtonePreference) {
      // Ringtone preferences are checked first, so a preference that matches more than one type
      // gets the ringtone dialog.
      RingtonePreferenceDialog.newInstance(preference.mKey).show(getParentFragmentManager());
    } else if (preference instanceof ColorPickerPreference) {
      final String s = preference.mKey;
      final ColorPickerPreferenceFragment fragment = new ColorPickerPreferenceFragment();
      // The colour picker and custom default dialogs both receive the preference key under "key"
      // in a one-entry bundle and are shown on the parent fragment manager.
      final Bundle arguments = new Bundle(1);
      arguments.putString("key", s);
      fragment.setArguments(arguments);
      fragment.show(this.getParentFragmentManager());
    } else if (preference instanceof CustomDefaultPreference) {
      final String s = preference.mKey;
      final CustomDefaultPreference.ValueDialogFragment fragment2 = new CustomDefaultPreference.ValueDialogFragment();
      final Bundle arguments = new Bundle(1);
      arguments.putString("key", s);
      fragment2.setArguments(arguments);
      fragment2.show(this.getParentFragmentManager());
    } else {
      super.onDisplayPreferenceDialog(preference);
    }
  }
}
