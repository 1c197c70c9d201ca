/*
 * Builds the advanced settings screen from XML and sends taps on the debug-log entry to
 * LogSubmitActivity. The SIM prompt entry is shown only when more than one subscription is active.
 * A visibility change reaches the list when the adapter's sync runnable is reposted on its
 * handler. onResume sets the action bar title when the host is ApplicationPreferencesActivity.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.LogSubmitActivity;

import telephony.SubscriptionManagerCompat;

public class AdvancedPreferenceFragment extends PreferenceFragmentCompat {
    public static class DebugLogClickListener implements Preference.OnPreferenceClickListener {
        public DebugLogClickListener(int i) {
            this();
        }

        private DebugLogClickListener() {}

        @Override
        public final void onPreferenceClick(Preference preference) {
            // The context comes from the clicked preference, so the listener keeps no reference to
            // the fragment or activity.
            Context context = preference.mContext;
            Intent intent = new Intent(context, LogSubmitActivity.class);
            // A new task lets the start work even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreatePreferences(String str) {
        setPreferencesFromResource(org.valderel.smsecure.R.xml.preferences_advanced, str);
        // findPreference returns null when the XML has no entry with this key, so the listener is
        // attached only when the entry exists.
        Preference debugLogsPreference = findPreference("pref_submit_debug_logs");
        if (debugLogsPreference != null) {
            debugLogsPreference.mOnClickListener = new DebugLogClickListener(0);
        }
        // A detached fragment has no activity. The subscription check is then skipped and the
        // entry keeps the visibility set in the XML.
        if (getActivity() != null) {
            boolean multipleSims = false;
            // mVisible becomes true only when more than one subscription is active. It is written only
            // when the value changes.
            if (SubscriptionManagerCompat.from(getActivity()).getActiveSubscriptionInfoList().size() > 1) {
                multipleSims = true;
            }
            Preference simPreference = findPreference("pref_always_ask_for_sim_card");
            if (simPreference != null && simPreference.mVisible != multipleSims) {
                simPreference.mVisible = multipleSims;
                // mListener is null until the preference is bound to an adapter, and then there is
                // nothing to refresh.
                PreferenceGroupAdapter adapter = simPreference.mListener;
                if (adapter != null) {
                    Handler handler = adapter.mHandler;
                    Runnable runnable = adapter.mSyncRunnable;
                    // Removing before posting leaves at most one pending sync, so several changes
                    // in a row cause a single rebuild of the visible list.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        ApplicationPreferencesActivity applicationPreferencesActivity;
        super.onResume();
        AppCompatActivity activity = null;
        if (getActivity() instanceof ApplicationPreferencesActivity) {
            applicationPreferencesActivity = (ApplicationPreferencesActivity) getActivity();
        } else {
            applicationPreferencesActivity = null;
        }
        if (applicationPreferencesActivity != null) {
            activity = applicationPreferencesActivity;
        }
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(org.valderel.smsecure.R.string.preferences__advanced);
            }
        }
    }
}
