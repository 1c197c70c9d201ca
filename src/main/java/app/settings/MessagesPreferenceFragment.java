/*
 * Messages settings screen. It shows whether this app is the default SMS app and, when it is not,
 * lets the user tap to request that status. onCreate registers the activity-result launcher, and
 * onResume refreshes the title and the default-SMS row. A tap on the row goes to
 * DefaultSmsChangeListener, which launches the role or change-default intent through this
 * launcher.
 */
package app.settings;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import app.colorpicker.PreferenceAttributes;
import app.common.OwnerCallback;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.preferences.widgets.SMSecurePreference;

import util.DefaultSmsChecker;

public class MessagesPreferenceFragment extends PreferenceFragmentCompat {

  /**
   * DefaultSmsChangeListener reads this field. The Activity Result API requires registration
   * before the fragment starts, so it is set up in onCreate.
   */
  public ActivityResultLauncher defaultAppLauncher;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StartActivityForResult contract = new StartActivityForResult();
    defaultAppLauncher = registerForActivityResult(contract, new OwnerCallback(this, 5));
  }

  @Override
  public final void onResume() {
    super.onResume();

    AppCompatActivity prefActivity;
    if (getActivity() instanceof ApplicationPreferencesActivity) prefActivity = (ApplicationPreferencesActivity) getActivity();
    else prefActivity = null;

    if (prefActivity != null) {
      ActionBar actionBar = prefActivity.getSupportActionBar();

      if (actionBar != null) {
        actionBar.setTitle(R.string.preferences__messages);
      }
    }

    // Refreshing on every resume picks up a default-app change made while the screen was hidden,
    // such as one made in the system request screen.
    updateDefaultSmsPreference();
  }

  @Override
  public final void onCreatePreferences(String org) {
    setPreferencesFromResource(R.xml.preferences_messages, org);
  }

  public final void updateDefaultSmsPreference() {
    SMSecurePreference pref;
    PreferenceAttributes preferenceAttributes;
    // Skips the refresh until the preference screen is loaded, or while the fragment has no
    // activity, because findPreference and the default-SMS check need both.
    if (mPreferenceManager.mPreferenceScreen != null && getActivity() != null) {
      pref = (SMSecurePreference) this.findPreference("pref_set_default");
      if (pref != null) {
        preferenceAttributes = pref.attributes;

        if (DefaultSmsChecker.isDefaultSmsApp(getActivity())) {
          pref.setTitle(this.getString(R.string.ApplicationPreferencesActivity_sms_enabled));
          pref.setSummary(this.getString(R.string.ApplicationPreferencesActivity_smsecure_is_currently_your_default_sms_app));
          // The attributes title is changed directly, so notifyChanged is needed to redraw the
          // row; the field write alone does not.
          preferenceAttributes.title = getString(R.string.Enabled);
          pref.notifyChanged();
          pref.setEnabled(true);
          // Once this app is the default, the click listener is removed, so the row stays enabled
          // but tapping it does nothing.
          pref.mOnClickListener = null;
        } else {
          pref.setTitle(this.getString(R.string.ApplicationPreferencesActivity_sms_disabled));
          pref.setSummary(this.getString(R.string.ApplicationPreferencesActivity_tap_to_make_smsecure_your_default_sms_app));
          preferenceAttributes.title = getString(R.string.Disabled);
          pref.notifyChanged();
          pref.setEnabled(true);
          // Each refresh attaches a new listener holding this fragment and the row; that listener
          // may disable the row if it cannot build a request intent.
          pref.mOnClickListener = new DefaultSmsChangeListener(this, pref);
        }
      }
    }
  }
}
