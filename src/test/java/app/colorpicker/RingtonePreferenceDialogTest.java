package app.colorpicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListView;

import androidx.fragment.app.c0_2;
import androidx.preference.Preference;

import app.settings.BasePreferenceFragment;

import dialogs.AlertDialogWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.valderel.smsecure.R;

@RunWith(RobolectricTestRunner.class)
public class RingtonePreferenceDialogTest {
   public static class Screen extends BasePreferenceFragment {
      @Override
      public void onCreatePreferences(String key) {
         setPreferencesFromResource(R.xml.preferences_notifications, key);
      }
   }

   final Context app = RuntimeEnvironment.getApplication();
   c0_2 host;
   Screen screen;
   Uri chime;

   @Before
   public void setUp() {
      MediaStoreProvider.install();
      app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
      addNotificationSound("Bell");
      chime = addNotificationSound("Chime");
      host = Robolectric.buildActivity(c0_2.class).setup().get();
      screen = new Screen();
      host.getFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
   }

   Uri addNotificationSound(String title) {
      ContentValues values = new ContentValues();
      values.put("title", title);
      values.put("is_notification", 1);
      return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
   }

   RingtonePreferenceDialog open() {
      ListView rows = (ListView) screen.getView();
      rows.performItemClick(null, 0, 0);
      shadowOf(Looper.getMainLooper()).idle();
      return (RingtonePreferenceDialog) host.getFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
   }

   static ListView list(RingtonePreferenceDialog dialog) {
      return ((AlertDialogWrapper) dialog.r0).alertController.listView;
   }

   static void tap(RingtonePreferenceDialog dialog, int row, int button) {
      list(dialog).performItemClick(null, row, 0);
      ((AlertDialogWrapper) dialog.r0).getButton(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   String stored() {
      return app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString("pref_key_ringtone", null);
   }

   @Test
   public void listsRowsPlaysTappedAndStoresChoice() {
      RingtonePreferenceDialog dialog = open();
      assertTrue(dialog.r0.isShowing());
      ListView list = list(dialog);
      String[] titles = {"Default", "Silent", "Bell", "Chime"};
      for (int i = 0; i < titles.length; i++) assertEquals(titles[i], ((Cursor) list.getItemAtPosition(i)).getString(1));
      assertEquals(0, list.getCheckedItemPosition());

      list.performItemClick(null, 3, 0);
      Ringtone playing = ReflectionHelpers.getField(dialog.ringtoneManager, "mPreviousRingtone");
      assertTrue(playing.isPlaying());
      assertEquals("Chime", playing.getTitle(app));
      ((AlertDialogWrapper) dialog.r0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(playing.isPlaying());
      assertEquals(chime.toString(), stored());
      assertNull(host.getFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG"));
   }

   @Test
   public void silentDefaultAndCancel() {
      tap(open(), 1, DialogInterface.BUTTON_POSITIVE);
      assertEquals("", stored());
      tap(open(), 0, DialogInterface.BUTTON_POSITIVE);
      assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI.toString(), stored());
      tap(open(), 2, DialogInterface.BUTTON_NEGATIVE);
      assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI.toString(), stored());
   }
}
