package logging;

import android.util.Log;

import java.util.ArrayDeque;

/** The app's log: thin wrappers over android.util.Log that also keep the latest lines for the log screen. */
public final class AppLogger {
   private static final ArrayDeque<String> LINES = new ArrayDeque<>();

   private AppLogger() {
   }

   /** The kept lines, oldest first. */
   public static synchronized String recent() {
      return String.join("\n", LINES);
   }

   private static synchronized void keep(String tag, String message) {
      if (LINES.size() == 500) LINES.removeFirst();
      LINES.addLast(tag + ": " + message);
   }

   public static void log(String tag, String message) {
      Log.i(tag, message);
      keep(tag, message);
   }

   public static void log(String tag, Throwable throwable) {
      Log.w(tag, throwable);
      keep(tag, Log.getStackTraceString(throwable));
   }

   public static void logException(String tag, Throwable throwable) {
      String trace = Log.getStackTraceString(throwable);
      Log.e(tag, trace);
      keep(tag, trace);
   }

   public static void log(int priority, String tag, String message, Throwable throwable) {
      String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
      Log.println(priority, tag, text);
      keep(tag, text);
   }
}
