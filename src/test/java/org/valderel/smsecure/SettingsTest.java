package org.valderel.smsecure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.net.Uri;
import android.telephony.SubscriptionManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
   static ApplicationPreferencesActivity start() {
      return Robolectric.buildActivity(ApplicationPreferencesActivity.class).setup().get();
   }

   static Fragment screen(ApplicationPreferencesActivity activity) {
      shadowOf(Looper.getMainLooper()).idle();
      return activity.getFragmentManager().findFragmentById(android.R.id.content);
   }

   /** Taps the row with this key on the screen shown. */
   static void click(ApplicationPreferencesActivity activity, String key) {
      ListView list = screen(activity).getView().findViewById(android.R.id.list);
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         if (key.equals(((Preference) list.getAdapter().getItem(i)).u)) {
            list.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
            return;
         }
      }
      throw new AssertionError("no row " + key);
   }

   /** What the platform's Back does with a back stack (Robolectric's shadow of onBackPressed only finishes). */
   static void back(ApplicationPreferencesActivity activity) {
      activity.getFragmentManager().popBackStackImmediate();
   }

   static List<String> rows(ApplicationPreferencesActivity activity) {
      ListView list = screen(activity).getView().findViewById(android.R.id.list);
      List<String> keys = new ArrayList<>();
      for (int i = 0; i < list.getAdapter().getCount(); i++) keys.add(((Preference) list.getAdapter().getItem(i)).u);
      return keys;
   }

   @Test
   public void rootRows() {
      ApplicationPreferencesActivity activity = start();
      ListView list = screen(activity).getView().findViewById(android.R.id.list);
      TextView version = list.getAdapter().getView(0, null, list).findViewById(R.id.about_version);
      assertEquals("Version 1.4.1", version.getText().toString());
      click(activity, "pref_privacy_policy");
      assertEquals(Uri.parse("https://code.example/team/project/blob/main/PRIVACY_POLICY.md"), shadowOf(activity).getNextStartedActivity().getData());
      click(activity, "pref_about");
      WebView page = (WebView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
      String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
      assertTrue(html, html.contains("<p>SMSecure keeps your text messages encrypted on your phone.<br/>Questions &amp; ideas are welcome.</p><ul><li>Issues: <a href=\"https://code.example/team/project/issues\">"));
      assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("https://example.org/x")));
      assertEquals(Uri.parse("https://example.org/x"), shadowOf(activity).getNextStartedActivity().getData());
      shadowOf(activity.getApplication()).checkActivities(true);
      shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request("https://example.org/y"));
      assertEquals("Can't find an app to open this link.", ShadowToast.getTextOfLatestToast());
      click(activity, "preference_category_advanced");
      assertTrue(screen(activity) instanceof app.settings.AdvancedPreferenceFragment);
      assertEquals("Advanced", activity.getActionBar().getTitle());
      back(activity);
      assertEquals("Settings", activity.getActionBar().getTitle());
   }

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
      ShadowSubscriptionManager sims = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class));
      sims.setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).buildSubscriptionInfo());
      ApplicationPreferencesActivity activity = start();
      click(activity, "preference_category_advanced");
      click(activity, "pref_always_ask_for_sim_card");
      click(activity, "pref_submit_debug_logs");
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(LogSubmitActivity.class.getName(), started.getComponent().getClassName());
      sims.setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
      back(activity);
      click(activity, "preference_category_advanced");
      assertFalse(rows(activity).contains("pref_always_ask_for_sim_card"));
   }
}
