/*
 * Checks that ThemedActivity applies three stored preferences when it starts: theme to night mode,
 * language to the resource locale, and screen security to FLAG_SECURE on the window. Each test
 * writes the preferences into the default shared preferences file and only then launches an
 * otherwise empty subclass.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;

import app.util.ThemeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemedActivityTest {
   /**
    * An empty subclass, so ThemedActivity can be launched on its own.
    */
   public static class Screen extends ThemedActivity {
   }

   private static Screen start(String theme, String language, boolean secure) {
      Context app = RuntimeEnvironment.getApplication();
      // commit writes synchronously, so the values are in place before setup reads them during
      // activity creation.
      app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("pref_theme", theme)
            .putString("pref_language", language).putBoolean("pref_screen_security", secure).commit();
      return Robolectric.buildActivity(Screen.class).setup().get();
   }

   private static boolean secure(Screen screen) {
      // FLAG_SECURE is one bit in the window flags, so it is tested by masking rather than by
      // equality.
      return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
   }

   @Test
   public void darkThemeFrenchAndSecureWindow() {
      Screen screen = start("dark", "fr", true);
      // The "dark" theme maps to night mode 2 and "light" to 1, and isDarkTheme must agree with
      // that choice.
      assertEquals(2, screen.themeState.nightMode);
      assertTrue(ThemeSettings.isDarkTheme(screen));
      assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
      assertEquals("fr", screen.currentLocale().getLanguage());
      assertTrue(secure(screen));
   }

   @Test
   public void lightThemeSystemLanguageAndPlainWindow() {
      Screen screen = start("light", "zz", false);
      assertEquals(1, screen.themeState.nightMode);
      assertFalse(ThemeSettings.isDarkTheme(screen));
      // "zz" names no supported language, so the configuration keeps the environment's default
      // locale, "en" here.
      assertEquals("en", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
      assertFalse(secure(screen));
   }
}
