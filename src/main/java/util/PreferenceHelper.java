/*
 * Static access to the app's preferences file. prefs opens the file on every call, and getString
 * only forwards to getStringPreference.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads and writes the app's default preferences file (<package>_preferences). */
public final class PreferenceHelper {
   private PreferenceHelper() {
   }

   private static SharedPreferences prefs(Context context) {
      // Mode 0 is MODE_PRIVATE. The name is the one PreferenceManager uses for default
      // preferences, so settings screens reading those see values written here.
      return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
   }

   public static String getStringPreference(Context context, String key, String defaultValue) {
      return prefs(context).getString(key, defaultValue);
   }

   public static String getString(Context context, String key, String defaultValue) {
      return getStringPreference(context, key, defaultValue);
   }

   public static boolean getBoolean(Context context, String key, boolean defaultValue) {
      return prefs(context).getBoolean(key, defaultValue);
   }

   public static void setBooleanPreference(Context context, String key, boolean value) {
      // apply writes to disk asynchronously, but a read right after already sees the new value in
      // memory.
      prefs(context).edit().putBoolean(key, value).apply();
   }

   public static boolean isPassphraseDisabled(Context context) {
      // An unset key counts as false, meaning the passphrase is on.
      return getBoolean(context, "pref_disable_passphrase", false);
   }
}
