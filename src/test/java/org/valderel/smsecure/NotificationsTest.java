/*
 * Drives the notifications settings screen under Robolectric. setUp installs the fake media
 * provider holding two notification sounds. The helpers open the settings activity on
 * Notifications, tap rows, work the ringtone dialog, and read back the stored preference and the
 * posted notifications. The tests cover listing, previewing and storing a ringtone, the Silent and
 * Default choices and the channel sound they give, importing a file through the document picker,
 * privacy toggles that re-post notifications, and muting. Helpers drain the main looper or the
 * relevant executor before the caller asserts, because the screens finish their work later.
 */
package org.valderel.smsecure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import app.colorpicker.RingtonePreferenceDialog;
import app.settings.NotificationRunnable;
import app.settings.NotificationsPreferenceFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.valderel.smsecure.service.ApplicationMigrationService;
import org.valderel.smsecure.service.KeyCachingService;

import recipients.Recipient;
import storage.AppCore;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
   final Context app = RuntimeEnvironment.getApplication();
   /**
    * Set by notifications(); summary, open, footerTapped and pick all read it, so notifications
    * must run first in each test.
    */
   ApplicationPreferencesActivity host;
   /**
    * Item URI of the second sound inserted, which the dialog lists fourth, after Default, Silent
    * and Bell.
    */
   Uri chime;

   @Before
   public void setUp() {
      // Clears a secret left by another test, so the app starts locked.
      KeyCachingService.masterSecret = null;
      MediaStoreProvider.install();
      app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
      // Every media source reports a 1000 ms duration and no preparation delay, so the shadow
      // player can prepare and play ringtone URIs.
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
      addNotificationSound("Bell");
      chime = addNotificationSound("Chime");
   }

   /**
    * The fake provider appends the new SQLite row id to the external collection URI, so Bell gets
    * id 1 and Chime id 2.
    */
   Uri addNotificationSound(String title) {
      ContentValues values = new ContentValues();
      values.put("title", title);
      values.put("is_notification", 1);
      return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
   }

   /** Starts the settings and opens Notifications. */
   NotificationsPreferenceFragment notifications(Intent intent) {
      // setup() takes the activity through create, start and resume, so the root list exists
      // before the Notifications row is tapped.
      host = Robolectric.buildActivity(ApplicationPreferencesActivity.class, intent).setup().get();
      SettingsTest.click(host, "preference_category_notifications");
      return (NotificationsPreferenceFragment) SettingsTest.screen(host);
   }

   /**
    * Looks the ringtone row up on the current screen each time, so it sees the summary of a
    * fragment created after a choice.
    */
   CharSequence summary() {
      return ((NotificationsPreferenceFragment) SettingsTest.screen(host)).findPreference("pref_key_ringtone").getSummary();
   }

   RingtonePreferenceDialog open() {
      SettingsTest.click(host, "pref_key_ringtone");
      // Uses the tag the preference fragment gives its dialogs; the lookup returns null once the
      // dialog has closed.
      return (RingtonePreferenceDialog) host.getFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
   }

   static ListView list(RingtonePreferenceDialog dialog) {
      // Reaches through the alert controller to the single-choice list that holds the ringtone
      // cursor rows.
      return ((AlertDialog) dialog.mDialog).mAlertController.mListView;
   }

   static void tap(RingtonePreferenceDialog dialog, int row, int button) {
      // Checks the row, presses the button, then drains the main looper so the stored value and
      // the summary are updated before the caller asserts.
      list(dialog).performItemClick(null, row, 0);
      ((AlertDialog) dialog.mDialog).getButton(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   String stored() {
      // Reads the default preferences file, named after the package plus "_preferences"; null
      // means the key was never set, and Silent is stored as "".
      return app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString("pref_key_ringtone", null);
   }

   @Test
   public void ringtoneRowListsPlaysAndStoresChoice() {
      notifications(new Intent());
      assertEquals("Notifications", host.getActionBar().getTitle());
      // Unset, the row names the default notification sound (not Silent), and the dialog checks Default.
      assertEquals(RingtoneManager.getRingtone(app, Settings.System.DEFAULT_NOTIFICATION_URI).getTitle(app), summary());
      RingtonePreferenceDialog dialog = open();
      assertTrue(dialog.mDialog.isShowing());
      ListView list = list(dialog);
      String[] titles = {"Default", "Silent", "Bell", "Chime"};
      // Column 1 of each cursor row holds the title shown in the list.
      for (int i = 0; i < titles.length; i++) assertEquals(titles[i], ((Cursor) list.getItemAtPosition(i)).getString(1));
      // With nothing stored, position 0 (Default) is checked.
      assertEquals(0, list.getCheckedItemPosition());

      // Tapping Chime starts a preview; the ringtone manager keeps the playing ringtone in
      // mPreviousRingtone.
      list.performItemClick(null, 3, 0);
      Ringtone playing = ReflectionHelpers.getField(dialog.ringtoneManager, "mPreviousRingtone");
      assertTrue(playing.isPlaying());
      assertEquals("Chime", playing.getTitle(app));
      ((AlertDialog) dialog.mDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // After OK and a drained looper, the preview has stopped and the choice is stored.
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(playing.isPlaying());
      assertEquals(chime.toString(), stored());
      assertEquals("Chime", summary());
      // The dialog fragment is gone after OK.
      assertNull(host.getFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG"));
   }

   @Test
   public void silentDefaultAndCancelAndTheNotificationPlaysTheChoice() {
      // An unread message lets sound() post a notification whose channel sound can be read.
      unread("111", "hi");
      notifications(new Intent());
      // With nothing stored, the channel uses the system default notification URI.
      assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, sound());
      // Row 1 is Silent: it is stored as "" and gives a channel with no sound.
      tap(open(), 1, DialogInterface.BUTTON_POSITIVE);
      assertEquals("", stored());
      assertEquals("Silent", summary());
      assertNull(sound());
      // A fresh screen reads Silent back from storage, and its dialog checks row 1.
      notifications(new Intent());
      assertEquals("Silent", summary());
      assertEquals(1, list(open()).getCheckedItemPosition());
      // open() has already shown the dialog in the line above, so it is fetched by tag rather than
      // opened a second time.
      tap((RingtonePreferenceDialog) host.getFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG"), 0, DialogInterface.BUTTON_POSITIVE);
      // Default is stored as the default URI string, not as null, so storage now differs from the
      // unset state.
      assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI.toString(), stored());
      // Cancel with Chime checked leaves the stored Default unchanged.
      tap(open(), 3, DialogInterface.BUTTON_NEGATIVE);
      assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI.toString(), stored());
      tap(open(), 3, DialogInterface.BUTTON_POSITIVE);
      // After OK on Chime, the next notification's channel carries Chime's URI.
      assertEquals(chime, sound());
   }

   /**
    * The list's single footer is the add-ringtone row; footers follow the cursor rows, so it is
    * the last adapter position, and clicking its view starts the picker.
    */
   ListView footerTapped(RingtonePreferenceDialog dialog) {
      ListView list = list(dialog);
      assertEquals(1, list.getFooterViewsCount());
      list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
      return list;
   }

   /**
    * Completes a document-picker round trip. A null file is answered with RESULT_CANCELED, any
    * other file with RESULT_OK and the file URI as data. The helper then waits for an empty task
    * on the dialog's executor and drains the main looper, so the import and its list update finish
    * before the caller asserts.
    */
   void pick(RingtonePreferenceDialog dialog, Uri file) throws Exception {
      footerTapped(dialog);
      ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
      // The picker must offer both generic audio and Ogg types.
      assertArrayEquals(new String[] {"audio/*", "application/ogg"}, request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
      shadowOf(host).receiveResult(request.intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(file));
      dialog.executor.submit(() -> { }).get();
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void addRingtoneImportsOnceAndSelectsIt() throws Exception {
      File file = new File(app.getCacheDir(), "beep.ogg");
      Files.write(file.toPath(), new byte[] {1, 2, 3});
      notifications(new Intent());
      RingtonePreferenceDialog dialog = open();
      ListView list = list(dialog);
      pick(dialog, Uri.fromFile(file));
      // The imported sound becomes row 4, after Default, Silent, Bell and Chime; it is titled by
      // its file name and is checked.
      assertEquals(4, list.getCheckedItemPosition());
      assertEquals("beep.ogg", ((Cursor) list.getItemAtPosition(4)).getString(1));
      // The same file again: RingtoneStorage finds the stored copy and reuses it.
      pick(dialog, Uri.fromFile(file));
      assertEquals(4, list.getCheckedItemPosition());
      // The count without the footer stays at 5, so the second pick added no row.
      assertEquals(5, list.getAdapter().getCount() - 1);
      // A cancelled pick is reported by toast.
      pick(dialog, null);
      assertEquals("Unable to add ringtone", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void failedImportLeavesNoRowAndRefusedPermissionToasts() throws Exception {
      notifications(new Intent());
      RingtonePreferenceDialog dialog = open();
      // The file is never written, so the import fails and is reported by toast.
      pick(dialog, Uri.fromFile(new File(app.getCacheDir(), "missing.ogg")));
      assertEquals("Unable to add ringtone", ShadowToast.getTextOfLatestToast());
      try (Cursor rows = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
         // Only Bell and Chime remain, so the failed import left no row behind.
         assertEquals(2, rows.getCount());
      }

      // Launches the storage permission request directly, then answers it as denied through the
      // permission-result extras of the returned intent.
      dialog.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
      shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE})
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED}));
      // The denial is reported by toast.
      assertEquals("Permission required", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void privacyChangeRefreshesWithSecretAndHidesSenderAndText() throws Exception {
      // The unread message gives any notification refresh something to post.
      unread("111", "hi");
      NotificationManager manager = app.getSystemService(NotificationManager.class);

      // A passphrase is set and not entered: the screen holds no secret.
      crypto.MasterSecretUtil.changeMasterSecretPassphrase(app, sms.MessageSaverTest.SECRET, "p");
      // Opened without a master_secret extra.
      notifications(new Intent());
      SettingsTest.click(host, "pref_notification_privacy");
      // The fragment's static executor does the refresh; waiting for an empty task on it lets that
      // refresh complete before the count is read.
      NotificationsPreferenceFragment.executor.submit(() -> { }).get();
      assertEquals(0, shadowOf(manager).size());
      // The first click turned privacy on: off, the sender and text show; on, neither does.
      notifications(new Intent().putExtra("master_secret", sms.MessageSaverTest.SECRET));
      // The same toggle again, now on a screen opened with the secret, so the refresh re-posts the
      // unread message.
      SettingsTest.click(host, "pref_notification_privacy");
      NotificationsPreferenceFragment.executor.submit(() -> { }).get();
      assertEquals(1, shadowOf(manager).size());
      // shown() joins the title and the text with "|".
      assertEquals("111|hi", shown(manager));
      SettingsTest.click(host, "pref_notification_privacy");
      NotificationsPreferenceFragment.executor.submit(() -> { }).get();
      assertEquals("SMSecure|New message", shown(manager));
   }

   @Test
   public void importNotifiesUnlessTheSenderIsMutedAndAReplyClears() throws Exception {
      // Registers the fake system SMS provider under the "sms" authority, so the migration service
      // has a message to import.
      Robolectric.buildContentProvider(app.ui.ConversationListFragmentTest.SystemSms.class).create("sms");
      NotificationManager manager = app.getSystemService(NotificationManager.class);
      ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class,
            new Intent(app, ConversationActivity.class).putExtra("address", "5553333")).setup().get();
      // Mutes the recipient through the conversation menu, choosing the first option in the mute
      // dialog.
      shadowOf(conversation).clickMenuItem(R.string.MuteDialog_mute_notifications);
      ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
      // Lets the mute take effect before the first import.
      ConversationActivityTest.settle();

      importSystemSms();
      // The imported message from the muted sender posts nothing.
      assertEquals(0, shadowOf(manager).size());
      // The hour has passed.
      app.getSharedPreferences("recipient_preferences", 0).edit().putLong("5553333_muted_until", System.currentTimeMillis() - 1).commit();
      // The expiry now lies one millisecond in the past, so this import notifies.
      importSystemSms();
      assertEquals("5553333|from the phone", shown(manager));

      conversation.composeText.setText("reply");
      // Sending a reply in the conversation clears its notification.
      conversation.sendButton.performClick();
      assertEquals(0, shadowOf(manager).size());
   }

   void importSystemSms() throws Exception {
      // Runs one migration pass with the currently cached secret, then queues a job that counts
      // down the latch; await returns once that marker job has run.
      Intent intent = new Intent(app, ApplicationMigrationService.class).putExtra("master_secret", KeyCachingService.masterSecret);
      Robolectric.buildService(ApplicationMigrationService.class, intent).create().startCommand(0, 1);
      CountDownLatch done = new CountDownLatch(1);
      ApplicationContext.getInstance(app).getJobManager().add(done::countDown);
      done.await();
   }

   /** An unread received message. */
   void unread(String number, String body) {
      // Writes the row straight into the sms table with an encrypted body, then marks the thread
      // unread and refreshes it, so the notification code finds the message.
      long thread = AppCore.get(app).threads.getThreadIdFor(new Recipient(number), 1);
      ContentValues row = new ContentValues();
      row.put("thread_id", thread);
      row.put("address", number);
      // Encrypted with the same test secret that sound() passes to the notification runnable.
      row.put("body", AppCore.get(app).database.encryptBody(sms.MessageSaverTest.SECRET, body));
      AppCore.get(app).database.helper.getWritableDatabase().insert("sms", null, row);
      AppCore.get(app).threads.setRead(thread, false);
      AppCore.get(app).threads.update(thread);
   }

   /** The sound of the posted notification's channel. */
   Uri sound() {
      NotificationManager manager = app.getSystemService(NotificationManager.class);
      // Runs the notification runnable synchronously with the test secret, so a notification is
      // posted before the channel is read.
      new NotificationRunnable(app, sms.MessageSaverTest.SECRET, 0).run();
      // The sound is a property of the channel, so it is read through the first posted
      // notification's channel id; this throws if nothing was posted.
      return manager.getNotificationChannel(shadowOf(manager).getAllNotifications().get(0).getChannelId()).getSound();
   }

   static String shown(NotificationManager manager) {
      // Uses the first posted notification, and throws if none was posted.
      Notification notification = shadowOf(manager).getAllNotifications().get(0);
      return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
   }
}
