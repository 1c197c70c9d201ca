package org.valderel.smsecure.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.security.DecryptionException;

import crypto.MasterSecretUtil;

import org.valderel.smsecure.crypto.MasterSecret;

import service.KeyCachingBinder;
import service.KeyCachingTask;

import util.PreferenceHelper;

/**
 * Holds the unlocked master secret while the app is in use. Once no activity is running it is
 * forgotten after the passphrase timeout (pref_timeout_interval minutes), unless the passphrase is
 * disabled. The DISABLE action forgets it at once; any other start refreshes the notification
 * with the cached secret.
 */
public class KeyCachingService extends Service {
    public static final String DISABLE_ACTION = "org.example.smsecure.service.action.DISABLE";

    public static MasterSecret masterSecret;

    public int pendingStops;
    public int activitiesRunning;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::clearKey;

    @Override
    public IBinder onBind(Intent intent) {
        return new KeyCachingBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && DISABLE_ACTION.equals(intent.getAction())) clearKey();
        else if (masterSecret != null) new KeyCachingTask(this, 2).run();
        return START_NOT_STICKY;
    }

    /** Caches the unlocked secret; the service runs while it is held. */
    public static void setMasterSecret(Context context, MasterSecret secret) {
        masterSecret = secret;
        context.startService(new Intent(context, KeyCachingService.class));
    }

    /**
     * Caches the secret when no passphrase is needed: a first start makes one and keeps it under
     * "unencrypted" with the passphrase off. False while a passphrase must be asked for.
     */
    public static boolean unlockWithoutPassphrase(Context context) {
        if (masterSecret != null) return true;
        MasterSecret secret;
        if (!MasterSecretUtil.isMasterSecretStored(context)) {
            secret = MasterSecretUtil.generateMasterSecret(context);
            PreferenceHelper.setBooleanPreference(context, "pref_disable_passphrase", true);
        } else if (!PreferenceHelper.isPassphraseDisabled(context)) {
            return false;
        } else {
            try {
                secret = MasterSecretUtil.getMasterSecret(context, "unencrypted");
            } catch (DecryptionException e) {
                return false;
            }
        }
        setMasterSecret(context, secret);
        return true;
    }

    private void clearKey() {
        masterSecret = null;
        handler.removeCallbacks(timeout);
        // Refreshes the message notification without the secret.
        new KeyCachingTask(this, 1).run();
        refreshServiceState();
    }

    public void scheduleTimeoutIfIdle() {
        handler.removeCallbacks(timeout);
        if (activitiesRunning == 0 && masterSecret != null && !PreferenceHelper.isPassphraseDisabled(this)) {
            int minutes = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_timeout_interval", 300);
            handler.postDelayed(timeout, minutes * 60_000L);
        }
    }

    /** The service has nothing to keep once no secret is held and no activity runs. */
    public void refreshServiceState() {
        if (masterSecret == null && activitiesRunning == 0) stopSelf();
    }
}
