/*
 * Notifications settings screen. It reads the master secret from its arguments, loads the
 * notifications XML, and shows the chosen ringtone's title as the ringtone row's summary. It
 * attaches PreferenceChangeListener for ringtone and privacy changes, and ringtone rows open the
 * app's own dialog instead of the library's. PreferenceChangeListener uses the static
 * single-thread executor, so notification refreshes run one at a time away from the calling
 * thread.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.colorpicker.RingtonePreferenceDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.R;
import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.preferences.widgets.AdvancedRingtonePreference;

public class NotificationsPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * There is one executor per process, so tasks queued from any instance of the fragment run in
     * the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public MasterSecret masterSecret;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle args = this.mArguments;
        // If there are no arguments, or nothing is stored under "master_secret", the secret stays
        // null and privacy changes queue no refresh.
        this.masterSecret = args != null ? (MasterSecret) args.getParcelable("master_secret") : null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        AppCompatActivity prefActivity;
        // The title is set only when the host is ApplicationPreferencesActivity and it has an
        // action bar.
        if (getActivity() instanceof ApplicationPreferencesActivity) prefActivity = (ApplicationPreferencesActivity) getActivity();
        else prefActivity = null;

        if (prefActivity != null) {
            ActionBar actionBar = prefActivity.getSupportActionBar();

            if (actionBar != null) {
                actionBar.setTitle(R.string.preferences__notifications);
            }
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(DialogPreference preference) {
        if (preference instanceof AdvancedRingtonePreference) {
            // Returns when a preference dialog is already showing under the library's dialog tag,
            // so a quick double tap does not open two ringtone dialogs.
            if (getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) return;

            RingtonePreferenceDialog.newInstance(preference.mKey).show(getParentFragmentManager());
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public final void onCreatePreferences(String org) {
        setPreferencesFromResource(R.xml.preferences_notifications, org);

        Preference pref = findPreference("pref_key_ringtone");
        if (pref instanceof AdvancedRingtonePreference) {
            AdvancedRingtonePreference ringtonePrefernece = (AdvancedRingtonePreference) pref;

            // Kind 1 selects the listener's ringtone branch, which updates this same summary when
            // a new sound is picked.
            ringtonePrefernece.mOnChangeListener = new PreferenceChangeListener(this, 1);

            Context context = requireContext();
            // This is the library's default shared-preferences file (package name plus
            // "_preferences"), opened in private mode 0.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);

            Uri uri = null;

            String string = sharedPreferences.getString(ringtonePrefernece.mKey, null);
            // An empty stored value (silent) leaves the uri null, which shows as silent; an unset one
            // cannot occur, as the row stores its defaultValue (the default notification sound) first.
            if (!TextUtils.isEmpty(string)) uri = Uri.parse(string);

            Context context2 = ringtonePrefernece.mContext;
            Context fragmentContext = requireContext();

            if (uri == null) {
                ringtonePrefernece.setSummary(context2.getString(R.string.Silent));
            } else {
                // getRingtone returns null for a URI it cannot resolve, and then the summary falls
                // back to "Silent", as it does for a null URI.
                Ringtone ringtone = RingtoneManager.getRingtone(fragmentContext, uri);

                if (ringtone != null) {
                    // The ringtone title is read with the fragment's context, while the "Silent"
                    // fallback uses the row's own context.
                    ringtonePrefernece.setSummary(ringtone.getTitle(fragmentContext));
                } else {
                    ringtonePrefernece.setSummary(context2.getString(R.string.Silent));
                }
            }
        }

        Preference notificationPrivacy = findPreference("pref_notification_privacy");
        if (notificationPrivacy != null) {
            // Kind 0 selects the privacy branch, which queues a notification refresh when a master
            // secret is present.
            notificationPrivacy.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 0));
        }
    }
}
