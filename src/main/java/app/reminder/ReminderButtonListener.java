package app.reminder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.PreferenceHelper;

/**
 * A reminder button, picked by kind: 0 dismisses the default-SMS reminder, 1 enables delivery
 * reports, 2 dismisses their reminder, 3 opens the store page to rate the app (which ends that
 * reminder), 4 dismisses the rating reminder, 5 the import reminder.
 */
public final class ReminderButtonListener implements View.OnClickListener {
    public static final String[] KEYS = {"reminder_sms_default_dismissed", "pref_delivery_report_sms", "reminder_delivery_reports_dismissed",
            "reminder_rate_dismissed", "reminder_rate_dismissed", "reminder_sms_import_dismissed"};
    public final Activity activity;
    public final int kind;

    public ReminderButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
        PreferenceHelper.setBooleanPreference(activity, KEYS[kind], true);
    }
}
