/*
 * Drives a BasePreferenceFragment subclass under Robolectric. It adds the screen to a
 * FragmentActivity, clicks rows in its list, and checks that each row opens its dialog fragment
 * and that the dialog's choice lands in the default shared preferences. The colour row must store
 * the tapped swatch and close its picker, and the custom row must save the typed text.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceGroup;

import app.colorpicker.ColorPickerPreferenceFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.valderel.smsecure.components.CustomDefaultPreference;
import org.valderel.smsecure.preferences.widgets.ColorPickerPreference;

@RunWith(RobolectricTestRunner.class)
public class BasePreferenceFragmentTest {
   /** A screen with a colour row and a custom-default row. */
   public static class Screen extends BasePreferenceFragment {
      @Override
      public void onCreatePreferences(String key) {
         PreferenceGroup root = new PreferenceGroup(requireContext(), null);
         // The root gets the fragment's preference manager and becomes its screen, so the list
         // shows colour as row 0 and custom as row 1.
         root.mPreferenceManager = mPreferenceManager;
         mPreferenceManager.mPreferenceScreen = root;
         ColorPickerPreference colour = new ColorPickerPreference(requireContext(), null);
         colour.setKey("colour");
         colour.mDialogTitle = "Bubble colour";
         // Colours and descriptions are parallel arrays, and each swatch is found later by its
         // description.
         colour.colors = new int[] {Color.RED, Color.GREEN, Color.BLUE};
         colour.colorDescriptions = new CharSequence[] {"Red", "Green", "Blue"};
         root.addPreference(colour);
         CustomDefaultPreference custom = new CustomDefaultPreference(requireContext(), null);
         custom.setKey("custom");
         root.addPreference(custom);
      }
   }

   final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
   final Screen screen = new Screen();

   /**
    * Clicks the row, lets the main looper run the queued work, then looks up the dialog fragment
    * by the tag the preference fragment shows it under.
    */
   android.app.Fragment tap(int row) {
      ((ListView) screen.getView()).performItemClick(null, row, row);
      shadowOf(Looper.getMainLooper()).idle();
      return host.getFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
   }

   @Test
   public void colourRowOpensPaletteAndStoresTappedSwatch() {
      // commitNow attaches the screen at once, so its list view exists before the first tap.
      host.getFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
      ColorPickerPreferenceFragment picker = (ColorPickerPreferenceFragment) tap(0);
      assertEquals("Bubble colour", shadowOf(picker.mDialog).getTitle());
      ArrayList<View> swatches = new ArrayList<>();
      picker.mDialog.getWindow().getDecorView().findViewsWithText(swatches, "Green", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      swatches.get(0).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // Values go to the file named after the package plus _preferences, and the colour is saved
      // as an int.
      assertEquals(Color.GREEN, host.getSharedPreferences(host.getPackageName() + "_preferences", 0).getInt("colour", 0));
      // Choosing a swatch also dismisses the picker.
      assertFalse(picker.isAdded());

      CustomDefaultPreference.ValueDialogFragment value = (CustomDefaultPreference.ValueDialogFragment) tap(1);
      // The custom row opens an AlertDialog whose text field holds focus, which is how the test
      // reaches it.
      AlertDialog dialog = (AlertDialog) value.mDialog;
      assertTrue(dialog.isShowing());
      ((EditText) dialog.getWindow().getDecorView().findFocus()).setText("42");
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("42", host.getSharedPreferences(host.getPackageName() + "_preferences", 0).getString("custom", null));
   }
}
