/*
 * Chats settings screen. It loads the chats preference XML, attaches a click handler to the
 * trim-now row, and gives the trim-length row an edit-text binder and a validator. It also sets
 * the action bar title on each resume. A row that is missing or has the wrong type is logged and
 * skipped rather than causing a failure.
 */
package app.settings;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import compat.MultiTypeHolder;

import input.EditTextBindListener;

import logging.AppLogger;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.preferences.widgets.SMSecureEditTextPreference;

public class ChatsPreferenceFragment extends PreferenceFragmentCompat {

  public static final int ZERO = 0;

  @Override
  public final void onResume() {
    super.onResume();
    Activity activity = getActivity();
    // The title is set only when the host is ApplicationPreferencesActivity; with any other host
    // nothing changes.
    if (activity instanceof ApplicationPreferencesActivity) {
      ApplicationPreferencesActivity prefActivity = (ApplicationPreferencesActivity) activity;
      ActionBar actionBar = prefActivity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(R.string.preferences__chats);
      } else {
        AppLogger.log("g", "SupportActionBar is null. Title not set.");
      }
    }
  }

  @Override
  public final void onCreatePreferences(String org) {
    setPreferencesFromResource(R.xml.preferences_chats, org);

    Preference trimNowPref = findPreference("pref_trim_now");
    if (trimNowPref != null) {
      // ActionClickListener kind 0 expects a holder whose delegate is this fragment, and uses it
      // to get the context for the trim.
      trimNowPref.mOnClickListener = new MultiTypeHolder(this, 5);
    } else {
      AppLogger.log("g", "Preference not found: pref_trim_now");
    }

    Preference trimLengthPref = findPreference("pref_trim_length");
    if (trimLengthPref instanceof SMSecureEditTextPreference) {
      SMSecureEditTextPreference editPref = (SMSecureEditTextPreference) trimLengthPref;

      editPref.mOnBindEditTextListener = new EditTextBindListener(7);
      // Called after the listener field is assigned directly, because a plain field write does not
      // notify the preference by itself.
      editPref.notifyChanged();

      // When the validator returns false the edit is rejected, so the stored trim length keeps its
      // old value.
      editPref.mOnChangeListener = new TrimLengthValidator();
    } else {
      AppLogger.log("g", "Preference not found or wrong type: pref_trim_length");
    }
  }

  // Accepts only whole numbers of at least 1.
  public static final class TrimLengthValidator implements Preference.OnPreferenceChangeListener {
    private TrimLengthValidator() {}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
      // A value that is not a String becomes null and is rejected the same way as blank text.
      String value = (newValue instanceof String) ? (String) newValue : null;

      if (value == null || value.trim().isEmpty()) return false;
      try {
        // Surrounding spaces are trimmed before parsing, so " 5 " gives 5 and is accepted. "0" and
        // "-3" fail the check. "abc" and "99999999999" (beyond int range) throw
        // NumberFormatException, which is logged and rejected.
        return Integer.parseInt(value.trim()) >= 1;
      } catch (NumberFormatException ex) {
        AppLogger.logException("g", ex);
        return false;
      }
    }
  }
}
