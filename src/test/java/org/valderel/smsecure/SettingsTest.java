/*
 * Exercises the settings activity and its sub-screens under Robolectric, through static helpers
 * that NotificationsTest also uses. start builds the activity, and screen drains the main looper
 * and returns the fragment in the content view. click taps a preference row by key, while row,
 * dialog and press reach a preference and the latest dialog. The tests cover the root links and
 * about page, Advanced rows that depend on the SIM count, privacy rows, disabling and changing the
 * passphrase, language, theme, the default-SMS role and log sharing. lock clears the cached secret
 * after each test.
 */
package org.valderel.smsecure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.app.Fragment;
import android.net.Uri;
import android.telephony.SubscriptionManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.util.ThemeSettings;

import crypto.MasterSecretUtil;

import javax.crypto.spec.SecretKeySpec;

import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.preferences.widgets.SMSecurePreference;
import org.valderel.smsecure.preferences.widgets.SMSecureSwitchPreferenceCompat;
import org.valderel.smsecure.service.KeyCachingService;

import util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
   /**
    * setup() takes the activity through create, start and resume, so the root list is laid out.
    */
   static ApplicationPreferencesActivity start() {
      return Robolectric.buildActivity(ApplicationPreferencesActivity.class).setup().get();
   }

   static Fragment screen(ApplicationPreferencesActivity activity) {
      // Drains pending main-looper work first, so a fragment transaction from the last click has
      // committed before the lookup.
      shadowOf(Looper.getMainLooper()).idle();
      return activity.getFragmentManager().findFragmentById(android.R.id.content);
   }

   /** Taps the row with this key on the screen shown. */
   static void click(ApplicationPreferencesActivity activity, String key) {
      // Scans the adapter for the first preference with this key and taps it, then drains the
      // looper so the new screen, dialog or started activity is visible to the caller; throws
      // AssertionError if no row on the screen has the key.
      ListView list = screen(activity).getView().findViewById(android.R.id.list);
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         if (key.equals(((Preference) list.getAdapter().getItem(i)).mKey)) {
            list.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
            return;
         }
      }
      throw new AssertionError("no row " + key);
   }

   /** What the platform's Back does with a back stack (Robolectric's shadow of onBackPressed only finishes). */
   static void back(ApplicationPreferencesActivity activity) {
      // Pops the top fragment at once, so the previous screen and its title are back before the
      // next assertion.
      activity.getFragmentManager().popBackStackImmediate();
   }

   /**
    * Returns the keys in adapter order, including null for any row without a key.
    */
   static List<String> rows(ApplicationPreferencesActivity activity) {
      ListView list = screen(activity).getView().findViewById(android.R.id.list);
      List<String> keys = new ArrayList<>();
      for (int i = 0; i < list.getAdapter().getCount(); i++) keys.add(((Preference) list.getAdapter().getItem(i)).mKey);
      return keys;
   }

   @Test
   public void rootRows() {
      ApplicationPreferencesActivity activity = start();
      ListView list = screen(activity).getView().findViewById(android.R.id.list);
      // Adapter position 0 on the root screen is the row holding the version text.
      TextView version = list.getAdapter().getView(0, null, list).findViewById(R.id.about_version);
      assertEquals("Version 1.4.1", version.getText().toString());
      click(activity, "pref_privacy_policy");
      assertEquals(Uri.parse("https://code.example/team/project/blob/main/PRIVACY_POLICY.md"), shadowOf(activity).getNextStartedActivity().getData());
      click(activity, "pref_about");
      WebView page = (WebView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
      String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
      assertTrue(html, html.contains("<p>SMSecure keeps your text messages encrypted on your phone.<br/>Questions &amp; ideas are welcome.</p><ul><li>Issues: <a href=\"https://code.example/team/project/issues\">"));
      // A link in the page is handled by the client, which returns true, and is passed on as a
      // view intent.
      assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("https://example.org/x")));
      assertEquals(Uri.parse("https://example.org/x"), shadowOf(activity).getNextStartedActivity().getData());
      // With checkActivities on, Robolectric refuses to start an activity for an intent that no
      // activity resolves, so the next link produces the toast instead.
      shadowOf(activity.getApplication()).checkActivities(true);
      shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("https://example.org/y"));
      assertEquals("Can't find an app to open this link.", ShadowToast.getTextOfLatestToast());
      click(activity, "preference_category_advanced");
      assertTrue(screen(activity) instanceof app.settings.AdvancedPreferenceFragment);
      assertEquals("Advanced", activity.getActionBar().getTitle());
      // Back returns to the root screen, and the title reads Settings again.
      back(activity);
      assertEquals("Settings", activity.getActionBar().getTitle());
   }

   /**
    * A minimal main-frame GET with a user gesture, enough to call shouldOverrideUrlLoading.
    */
   static WebResourceRequest request(String url) {
      return new WebResourceRequest() {
         public Uri getUrl() { return Uri.parse(url); }
         public boolean isForMainFrame() { return true; }
         public boolean isRedirect() { return false; }
         public boolean hasGesture() { return true; }
         public String getMethod() { return "GET"; }
         public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
      };
   }

   @Test
   public void advanced() {
      // With two active SIMs, the always-ask row appears under Advanced.
      ShadowSubscriptionManager sims = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class));
      sims.setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).buildSubscriptionInfo());
      ApplicationPreferencesActivity activity = start();
      click(activity, "preference_category_advanced");
      click(activity, "pref_always_ask_for_sim_card");
      click(activity, "pref_submit_debug_logs");
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(LogSubmitActivity.class.getName(), started.getComponent().getClassName());
      // With one SIM left, Advanced is rebuilt after back without the always-ask row, so the
      // screen reads the SIM count each time it is built.
      sims.setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
      back(activity);
      click(activity, "preference_category_advanced");
      assertFalse(rows(activity).contains("pref_always_ask_for_sim_card"));
   }

   /**
    * An unchecked cast to whatever type the caller assigns; a wrong type fails with
    * ClassCastException at that assignment. The current screen must be a PreferenceFragmentCompat.
    */
   static <T extends Preference> T row(ApplicationPreferencesActivity activity, String key) {
      return (T) ((PreferenceFragmentCompat) screen(activity)).findPreference(key);
   }

   static AlertDialog dialog() {
      // The latest dialog shown by any code, cast to the platform AlertDialog.
      return (AlertDialog) ShadowDialog.getLatestDialog();
   }

   static void press(int button) {
      dialog().getButton(button).performClick();
      // Drains the looper so the button's listener has taken effect.
      shadowOf(Looper.getMainLooper()).idle();
   }

   static SharedPreferences prefs() {
      // The default preferences file, the same file the preference screens write.
      return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
   }

   static MasterSecret secret() {
      // A 16-byte AES key and a 20-byte HmacSHA1 key, built new on each call.
      return new MasterSecret(new SecretKeySpec(new byte[16], "AES"), new SecretKeySpec(new byte[20], "HmacSHA1"));
   }

   /**
    * Collects depth-first in pre-order, so index 0 is the first match found from the root down; an
    * index past the last match throws.
    */
   static <T extends View> T find(View view, Class<T> type, int index) {
      List<T> found = new ArrayList<>();
      collect(view, type, found);
      return found.get(index);
   }

   private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
      if (type.isInstance(view)) found.add(type.cast(view));
      if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
   }

   @Test
   public void privacyRows() {
      ApplicationPreferencesActivity activity = start();
      click(activity, "preference_category_privacy");
      assertEquals("Privacy", activity.getActionBar().getTitle());
      click(activity, "pref_change_passphrase");
      // With no passphrase set, the row only shows a toast and starts nothing.
      assertEquals("You haven't set a passphrase yet!", ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(activity).getNextStartedActivity());
      // Once a passphrase is set, the same row opens the change screen.
      MasterSecretUtil.changeMasterSecretPassphrase(activity, secret(), "old");
      click(activity, "pref_change_passphrase");
      assertEquals(PassphraseChangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
      click(activity, "preference_category_blocked");
      assertEquals(BlockedContactsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

      assertEquals("300 minutes", ((SMSecurePreference) row(activity, "pref_timeout_interval")).summaryHolder.text);
      click(activity, "pref_timeout_interval");
      View view = shadowOf(dialog()).getView();
      // Picker 0 holds hours and picker 1 minutes: 2 and 5 give 2*60+5 = 125, stored as an int.
      find(view, NumberPicker.class, 0).setValue(2);
      find(view, NumberPicker.class, 1).setValue(5);
      press(DialogInterface.BUTTON_POSITIVE);
      assertEquals(125, prefs().getInt("pref_timeout_interval", 0));
      assertEquals("125 minutes", ((SMSecurePreference) row(activity, "pref_timeout_interval")).summaryHolder.text);

      // Screen security starts on, so FLAG_SECURE is set; each click toggles both the flag and the
      // stored boolean.
      assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
      click(activity, "pref_screen_security");
      assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
      assertFalse(prefs().getBoolean("pref_screen_security", true));
      click(activity, "pref_screen_security");
      assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
   }

   @After
   public void lock() {
      KeyCachingService.masterSecret = null;
   }

   @Test
   public void disablePassphrase() throws Exception {
      MasterSecret secret = secret();
      MasterSecretUtil.changeMasterSecretPassphrase(RuntimeEnvironment.getApplication(), secret, "old");
      // The app counts as unlocked, and the activity receives the same secret through its intent.
      KeyCachingService.masterSecret = secret;
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationPreferencesActivity.class).putExtra("master_secret", secret);
      ApplicationPreferencesActivity activity = Robolectric.buildActivity(ApplicationPreferencesActivity.class, intent).setup().get();
      click(activity, "preference_category_privacy");
      SMSecureSwitchPreferenceCompat passphrase = row(activity, "pref_enable_passphrase_temporary");
      assertTrue(passphrase.mChecked);
      click(activity, "pref_enable_passphrase_temporary");
      assertEquals("Disable storage encryption?", shadowOf(dialog()).getTitle());
      // Cancel keeps the switch on, and the secret is still stored under "old".
      press(DialogInterface.BUTTON_NEGATIVE);
      assertTrue(passphrase.mChecked);
      assertFalse(PreferenceHelper.isPassphraseDisabled(activity));
      MasterSecretUtil.getMasterSecret(activity, "old");

      click(activity, "pref_enable_passphrase_temporary");
      // Clears the services started so far, so the next one read is the disable request.
      shadowOf(activity).clearStartedServices();
      press(DialogInterface.BUTTON_POSITIVE);
      assertFalse(passphrase.mChecked);
      assertTrue(PreferenceHelper.isPassphraseDisabled(activity));
      // Confirming re-stores the same secret under the "unencrypted" passphrase, checked by
      // comparing MAC key bytes.
      assertArrayEquals(secret.macKey.getEncoded(), MasterSecretUtil.getMasterSecret(activity, "unencrypted").macKey.getEncoded());
      // Confirming also starts the disable action.
      assertEquals("org.example.smsecure.service.action.DISABLE", shadowOf(activity).getNextStartedService().getAction());
      click(activity, "pref_enable_passphrase_temporary");
      // With the passphrase off, the switch opens the change screen instead of the dialog.
      assertEquals(PassphraseChangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void appearance() {
      ActivityController<ApplicationPreferencesActivity> controller = Robolectric.buildActivity(ApplicationPreferencesActivity.class).setup();
      click(controller.get(), "preference_category_appearance");
      assertEquals("Appearance", controller.get().getActionBar().getTitle());
      ListPreference language = row(controller.get(), "pref_language");
      // Entries are in this order, so list position 4 is Français.
      assertEquals(Arrays.asList("System default", "English", "Deutsch", "Español", "Français"), Arrays.asList(language.mEntries));
      click(controller.get(), "pref_language");
      ((ListView) shadowOf(dialog()).getView()).performItemClick(null, 4, 4);
      shadowOf(Looper.getMainLooper()).idle();
      // Row 4 stores "fr" and applies it to the activity's configuration, and the current screen
      // is then the language fragment.
      assertEquals("fr", prefs().getString("pref_language", null));
      assertEquals("fr", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
      assertTrue(screen(controller.get()) instanceof app.settings.LanguagePreferenceFragment);

      click(controller.get(), "pref_theme");
      ((ListView) shadowOf(dialog()).getView()).performItemClick(null, 1, 1);
      shadowOf(Looper.getMainLooper()).idle();
      // Theme row 1 sets nightMode to 2 and selects a dark theme.
      assertEquals(2, controller.get().themeState.nightMode);
      assertTrue(ThemeSettings.isDarkTheme(controller.get()));
   }

   @Test
   public void messages() {
      RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
      // Makes the SMS role available, so the row requests it through RoleManager.
      shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
      ApplicationPreferencesActivity activity = start();
      click(activity, "preference_category_messages");
      assertEquals("Messages", activity.getActionBar().getTitle());
      SMSecurePreference row = row(activity, "pref_set_default");
      // The app is not yet the default SMS app, so both titles read disabled.
      assertEquals("SMS disabled", row.mTitle);
      assertEquals("Disabled", row.attributes.title);
      click(activity, "pref_set_default");
      Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
      assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
      assertEquals(RoleManager.ROLE_SMS, request.getStringExtra(Intent.EXTRA_ROLE_NAME));

      // Makes the app the default before the role result arrives, because the row reads the
      // current default when the result comes in.
      ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
      shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
      assertEquals("SMS enabled", row.mTitle);
      assertEquals("SMSecure is currently your default SMS app", row.summaryHolder.text);
      assertEquals("Enabled", row.attributes.title);
      // Once enabled, the row has no click listener.
      assertNull(row.mOnClickListener);
   }

   @Test
   public void timeoutIsAtLeastOneMinute() {
      ApplicationPreferencesActivity activity = start();
      click(activity, "preference_category_privacy");
      click(activity, "pref_timeout_interval");
      // Zero hours and zero minutes are raised to the one-minute minimum, and the summary then
      // uses the singular form.
      find(shadowOf(dialog()).getView(), NumberPicker.class, 0).setValue(0);
      find(shadowOf(dialog()).getView(), NumberPicker.class, 1).setValue(0);
      press(DialogInterface.BUTTON_POSITIVE);
      assertEquals(1, prefs().getInt("pref_timeout_interval", 0));
      assertEquals("1 minute", ((SMSecurePreference) row(activity, "pref_timeout_interval")).summaryHolder.text);
   }

   @Test
   public void passphraseChangeChecksOldAndRepeat() throws Exception {
      // With the passphrase disabled and the secret stored under "unencrypted", the change screen
      // leaves the old-passphrase field out of the layout (it has no parent).
      PreferenceHelper.setBooleanPreference(RuntimeEnvironment.getApplication(), "pref_disable_passphrase", true);
      MasterSecretUtil.changeMasterSecretPassphrase(RuntimeEnvironment.getApplication(), secret(), "unencrypted");
      PassphraseChangeActivity activity = Robolectric.buildActivity(PassphraseChangeActivity.class).setup().get();
      assertNull(activity.oldPassphrase.getParent());
      activity.newPassphrase.setText("new");
      activity.repeatPassphrase.setText("other");
      // The first Button in the window submits; a repeat that does not match sets an error on the
      // repeat field.
      find(activity.getWindow().getDecorView(), Button.class, 0).performClick();
      assertEquals("Passphrases don't match", activity.repeatPassphrase.getError().toString());
      activity.repeatPassphrase.setText("new");
      find(activity.getWindow().getDecorView(), Button.class, 0).performClick();
      // Matching entries close the screen, turn the passphrase on and store the secret under
      // "new".
      assertTrue(activity.isFinishing());
      assertFalse(PreferenceHelper.isPassphraseDisabled(activity));
      MasterSecretUtil.getMasterSecret(activity, "new");

      activity = Robolectric.buildActivity(PassphraseChangeActivity.class).setup().get();
      // A wrong old passphrase sets an error, keeps the screen open and leaves the secret under
      // "new".
      activity.oldPassphrase.setText("wrong");
      activity.newPassphrase.setText("newer");
      activity.repeatPassphrase.setText("newer");
      find(activity.getWindow().getDecorView(), Button.class, 0).performClick();
      assertEquals("Incorrect old passphrase", activity.oldPassphrase.getError().toString());
      assertFalse(activity.isFinishing());
      MasterSecretUtil.getMasterSecret(activity, "new");
   }

   @Test
   public void logIsSharedAsShown() {
      // The log screen shows this line as "tag: message".
      logging.AppLogger.log("SettingsTest", "logged line");
      LogSubmitActivity activity = Robolectric.buildActivity(LogSubmitActivity.class).setup().get();
      assertTrue(activity.logView.getText().toString().contains("SettingsTest: logged line"));
      // The first button wraps an ACTION_SEND that carries exactly the text shown into a chooser.
      find(activity.getWindow().getDecorView(), Button.class, 0).performClick();
      Intent chooser = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals(activity.logView.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
   }
}
