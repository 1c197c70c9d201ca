package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.preference.Preference;

import g1.p_2;
import g1.r_2;

import org.valderel.smsecure.ApplicationPreferencesActivity;
import org.valderel.smsecure.LogSubmitActivity;

import telephony.SubscriptionManagerCompat;

public class AdvancedPreferenceFragment extends p_2 {
    /**
     * Opens the log submission screen using the preference's own context.
     */
    public static class DebugLogClickListener implements g1.k_2 {
        public DebugLogClickListener(int i) {
            this();
        }

        private DebugLogClickListener() {}

        @Override // g1.k_2
        public final void g(Preference preference) {
            Context context = preference.j;
            Intent intent = new Intent(context, LogSubmitActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start work even when the
            // context is not an Activity.
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    @Override // g1.p_2
    public final void g0(String str) {
        i0(org.valderel.smsecure.R.xml.preferences_advanced, str);
        Preference debugLogsPreference = f0("pref_submit_debug_logs");
        if (debugLogsPreference != null) {
            debugLogsPreference.o = new DebugLogClickListener(0);
        }
        // With no attached activity, the SIM preference keeps the state it got from the XML.
        if (r() != null) {
            boolean multipleSims = false;
            // F becomes true only when more than one subscription is active. It is written only
            // when the value changes.
            if (SubscriptionManagerCompat.from(r()).getActiveSubscriptionInfoList().size() > 1) {
                multipleSims = true;
            }
            Preference simPreference = f0("pref_always_ask_for_sim_card");
            if (simPreference != null && simPreference.F != multipleSims) {
                simPreference.F = multipleSims;
                r_2 adapter = simPreference.P;
                if (adapter != null) {
                    Handler handler = adapter.q;
                    androidx.activity.k_2 runnable = adapter.r;
                    // Removing before posting leaves a single pending run of the adapter's
                    // runnable, however many changes arrive.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
            }
        }
    }

    /**
     * Sets the title only when the host is an ApplicationPreferencesActivity that has an action
     * bar.
     */
    @Override // androidx.fragment.app.y_2
    public final void N() {
        ApplicationPreferencesActivity applicationPreferencesActivity;
        this.N = true;
        h.n_2 activity = null;
        if (r() instanceof ApplicationPreferencesActivity) {
            applicationPreferencesActivity = (ApplicationPreferencesActivity) r();
        } else {
            applicationPreferencesActivity = null;
        }
        if (applicationPreferencesActivity != null) {
            activity = applicationPreferencesActivity;
        }
        if (activity != null) {
            h.b_2 actionBar = activity.w();
            if (actionBar != null) {
                actionBar.x(org.valderel.smsecure.R.string.preferences__advanced);
            }
        }
    }
}
