package app.settings;

import android.os.Bundle;

import androidx.fragment.app.u_2;

import app.colorpicker.PreferenceAttributes;

import appbar.ActionBarController;
import appbar.CompatActivity;

import contracts.StartForResult;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.preferences.widgets.SMSecurePreference;

import prefs.PreferenceHostFragment;

import util.DefaultSmsChecker;

public class MessagesPreferenceFragment extends PreferenceHostFragment {

  /**
   * Launcher for the default-SMS request, used by DefaultSmsChangeListener when the row is tapped.
   */
  public u_2 defaultAppLauncher;

  @Override
  public final void G(Bundle savedInstanceState) {
    super.G(savedInstanceState);
    StartForResult contract = new StartForResult();
    // Registered here, at creation, so the launcher exists before any click can use it.
    defaultAppLauncher = (u_2) U(new com.bumptech.glide.b_2(this, 5), contract);
  }

  @Override
  public final void N() {
    N = true;

    CompatActivity prefActivity;
    if (r() instanceof ApplicationPreferencesActivity) prefActivity = (ApplicationPreferencesActivity) r();
    else prefActivity = null;

    if (prefActivity != null) {
      ActionBarController actionBar = prefActivity.getSupportActionBar();

      if (actionBar != null) {
        actionBar.setTitle(R.string.preferences__messages);
      }
    }

    // The default-SMS row is checked again on every call rather than once at creation, so it
    // follows the current default app.
    updateDefaultSmsPreference();
  }

  @Override
  public final void onCreatePreferences(String org) {
    setPreferencesFromResource(R.xml.preferences_messages, org);
  }

  /**
   * Rebuilds the "pref_set_default" row from whether this app is the default SMS app. Nothing
   * happens until the screen is inflated and attached.
   */
  public final void updateDefaultSmsPreference() {
    SMSecurePreference pref;
    PreferenceAttributes preferenceAttributes;
    if (h0.g != null && r() != null) {
      pref = (SMSecurePreference) this.findPreference("pref_set_default");
      if (pref != null) {
        preferenceAttributes = pref.attributes;

        if (DefaultSmsChecker.isDefaultSmsApp(r())) {
          pref.C(this.x(R.string.ApplicationPreferencesActivity_sms_enabled));
          pref.B(this.x(R.string.ApplicationPreferencesActivity_smsecure_is_currently_your_default_sms_app));
          preferenceAttributes.title = x(R.string.Enabled);
          pref.j();
          pref.y(true);
          // Already the default app, so the click listener is cleared.
          pref.o = null;
        } else {
          pref.C(this.x(R.string.ApplicationPreferencesActivity_sms_disabled));
          pref.B(this.x(R.string.ApplicationPreferencesActivity_tap_to_make_smsecure_your_default_sms_app));
          preferenceAttributes.title = x(R.string.Disabled);
          pref.j();
          pref.y(true);
          // Not the default app, so tapping starts the role or change-default request.
          pref.o = new DefaultSmsChangeListener(this, pref);
        }
      }
    }
  }
}
