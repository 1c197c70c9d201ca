/*
 * Listener with two roles; owner and target are cast according to which callback runs. As a
 * duration listener, owner is a RecipientMuteHandler and target a Context; it sets the recipient's
 * mute-until time and queues a task to save it. As a preference click listener, owner is the
 * messages settings fragment and target its default-SMS row; it asks for this app to become the
 * default SMS app.
 */
package app.settings;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.preference.Preference;

import apicompat.RoleManagerCalls;

import app.ui.DurationSelectListener;
import app.ui.MuteUpdateTask;

import org.valderel.smsecure.RecipientMuteHandler;
import org.valderel.smsecure.preferences.widgets.SMSecurePreference;

import recipients.Recipient;

import roles.RoleIntents;

public final class DefaultSmsChangeListener implements Preference.OnPreferenceClickListener, DurationSelectListener {
    public final Object owner;
    public final Object target;

    public DefaultSmsChangeListener(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override // app.ui.DurationSelectListener
    public void onDurationSelected(long durationMs) {
        RecipientMuteHandler activity = (RecipientMuteHandler) owner;
        Context context = (Context) target;

        Recipient recipient = activity.screen.recipient;

        // The field is written under the recipient's lock, and listeners are notified after the
        // lock is released, so their callbacks do not run while it is held.
        synchronized (recipient) {
            recipient.mutedUntil = durationMs;
        }
        recipient.notifyListeners();

        Context applicationContext = context.getApplicationContext();
        // Saving is handed to the screen's executor, and the task receives the application context
        // instead of the activity.
        activity.screen.executor.execute(new MuteUpdateTask(applicationContext, recipient, durationMs));
    }

    @Override
    public void onPreferenceClick(Preference pref) {
        MessagesPreferenceFragment fragment = (MessagesPreferenceFragment) owner;
        SMSecurePreference smSecurePref = (SMSecurePreference) target;

        Context context = fragment.requireContext();
        Intent intent = null;

        // On API 29 and above the role manager is used. A request intent is built only when the
        // SMS role exists and is not yet held; otherwise intent stays null.
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            if (roleManager != null && RoleManagerCalls.isSmsRoleAvailable(roleManager) && !RoleManagerCalls.isSmsRoleHeld(roleManager)) {
                intent = RoleIntents.createRequestIntent(roleManager);
            }
        } else {
            // Below API 29 the telephony change-default action is used, with this package's name
            // in the "package" extra.
            intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
            intent.putExtra("package", context.getPackageName());
        }

        if (intent != null) {
            fragment.defaultAppLauncher.launch(intent);
        } else {
            // When there is no intent to launch, for example when the role is already held, the
            // row is disabled instead.
            smSecurePref.setEnabled(false);
        }
    }
}
