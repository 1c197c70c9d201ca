package logging;

import android.util.Log;

/** The app's log: thin wrappers over android.util.Log. */
public final class AppLogger {
   private AppLogger() {
   }

   public static void log(String tag, String message) {
      Log.i(tag, message);
   }

   public static void log(String tag, Throwable throwable) {
      Log.w(tag, throwable);
   }

   public static void logException(String tag, Throwable throwable) {
      Log.e(tag, Log.getStackTraceString(throwable));
   }

   public static void log(int priority, String tag, String message, Throwable throwable) {
      Log.println(priority, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
   }
}
