package app.reminder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.SmsImportReminderAction;

import org.valderel.smsecure.crypto.MasterSecret;
import org.valderel.smsecure.service.ApplicationMigrationService;

/**
 * A reminder action, picked by kind: 4 asks to become the default SMS app, 5 starts the import of
 * the system's messages with the master secret (which ends the import reminder).
 */
public final class ReminderActionListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Object payload;

    public ReminderActionListener(int kind, Activity activity, Object payload) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((SmsImportReminderAction) payload).run();
            return;
        }
        activity.startService(new Intent(activity, ApplicationMigrationService.class).putExtra("master_secret", (MasterSecret) payload));
        new ReminderButtonListener(activity, 5).onClick(view);
    }
}
