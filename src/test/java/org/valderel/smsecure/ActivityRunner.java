/*
 * Serves as a command-line launcher: one JUnit test starts the Activity class named by the
 * activity system property under Robolectric and prints what the screen shows. Every system
 * property whose name starts with extra. becomes a string extra on the launching Intent. After
 * setup, the title is printed, then the visible text of the view tree depth-first.
 */
package org.valderel.smsecure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The start: runs one Activity of the app under Robolectric, the app's host here, and prints what
 * its screen shows. mvn -B -q test -Dtest=ActivityRunner -Dactivity=org.valderel.smsecure.X
 * [-Dextra.name=value ...] (extras are passed as strings).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRunner {
   @Test
   public void start() throws Exception {
      // With no activity property the name is empty, Class.forName fails, and the failure is
      // reported like any unknown class.
      String name = System.getProperty("activity", "");
      Class<?> type;
      try {
         type = Class.forName(name);
      } catch (ClassNotFoundException e) {
         System.out.println("Could not find the activity class '" + name + "'");
         // Throwing AssertionError fails the test run, so a wrong class name does not pass
         // silently.
         throw new AssertionError("no activity class " + name);
      }
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
      for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
         String key = e.getKey().toString();
         // substring(6) strips the "extra." prefix, so -Dextra.address=5551234 becomes the string
         // extra address = "5551234".
         if (key.startsWith("extra.")) intent.putExtra(key.substring(6), e.getValue().toString());
      }
      // asSubclass throws ClassCastException when the named class is not an Activity.
      Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
      System.out.println("Title: " + activity.getTitle());
      print(activity.getWindow().getDecorView());
   }

   /**
    * Skips a view and its whole subtree unless it is VISIBLE, prints non-empty TextView text, and
    * recurses depth-first in child order.
    */
   private static void print(View view) {
      if (view.getVisibility() != View.VISIBLE) return;
      if (view instanceof TextView) {
         CharSequence text = ((TextView) view).getText();
         if (text != null && text.length() > 0) System.out.println(text);
      }
      // Adapter views are printed from a fresh view per adapter row, passing null as the reused
      // view, so rows not laid out on screen are printed too; without an adapter the view is
      // walked as a plain ViewGroup.
      if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
         Adapter adapter = ((AdapterView<?>) view).getAdapter();
         for (int i = 0; i < adapter.getCount(); i++) print(adapter.getView(i, null, (ViewGroup) view));
      } else if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
      }
   }
}
