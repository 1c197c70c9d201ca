/*
 * Change handler for the notifications settings fragment, chosen by kind. Kind 0 reacts to a
 * privacy change by queuing a notification refresh. Any other kind updates the ringtone row's
 * summary from the picked URI. Both branches return true, so every change is stored.
 */
package app.settings;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.preference.Preference;

import java.util.concurrent.ExecutorService;

import org.valderel.smsecure.R;
import org.valderel.smsecure.crypto.MasterSecret;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
  public final int kind;
  public final NotificationsPreferenceFragment fragment;

  public PreferenceChangeListener(NotificationsPreferenceFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object o) {
    MasterSecret masterSecret;
    int kind = this.kind;
    NotificationsPreferenceFragment fragment = this.fragment;

    switch (kind) {
      case 0: // ON_NOTIFICATION_PRIVACY_CHANGE
        Context applicationContext = fragment.requireContext().getApplicationContext();
        masterSecret = fragment.masterSecret;

        // Without a master secret no refresh is queued, but the change is still accepted. The
        // refresh is queued once the new value is stored, so that it reads the new value.
        if (masterSecret != null) {
          // The work takes two hops. The handler post runs after this callback returns, and then
          // the shared single-thread executor runs NotificationRunnable in mode 0.
          util.ThreadUtil.handler.post(() -> NotificationsPreferenceFragment.executor.execute(new NotificationRunnable(applicationContext, masterSecret, 0)));
        }

        return true;
      default: // ON_RINGTONE_SELECT
        Uri uri;

        // Any value that is not a Uri, including null, is treated as silent.
        if (o instanceof Uri) {
          uri = (Uri) o;
        } else {
          uri = null;
        }

        ExecutorService executor = NotificationsPreferenceFragment.executor;

        Context context = preference.mContext;
        Context fragmentContext = fragment.requireContext();

        if (uri == null) {
          preference.setSummary(context.getString(R.string.Silent));
        } else {
          // This is the same lookup the fragment does in onCreatePreferences, so a URI that cannot
          // be resolved also shows "Silent" and the summary matches what appears when the screen
          // is rebuilt.
          Ringtone ringtone = RingtoneManager.getRingtone(fragmentContext, uri);

          if (ringtone != null) {
            preference.setSummary(ringtone.getTitle(fragmentContext));
          } else {
            preference.setSummary(context.getString(R.string.Silent));
          }
        }

        return true;
    }
  }
}
