package org.valderel.smsecure;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import compat.MultiTypeHolder;

import java.security.cert.CertificateException;

import logging.AppLogger;

import org.valderel.smsecure.service.KeyCachingService;

/**
 * Answers a panic trigger: when the calling app is signed as one of the pinned entries, the app
 * is locked by making the key-caching service forget the master secret. Other callers change
 * nothing. The screen shows nothing and finishes at once.
 */
public class PanicResponderActivity extends Activity {
    public static final String ACTION_TRIGGER = "info.guardianproject.panic.action.TRIGGER";

    /** The ApkSignaturePin classes of the trusted trigger apps; the app carries none. */
    protected Class[] pinnedEntries() {
        return new Class[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String caller = getCallingPackage();
        if (ACTION_TRIGGER.equals(getIntent().getAction()) && caller != null) {
            MultiTypeHolder pins = new MultiTypeHolder(this);
            for (Class entry : pinnedEntries()) pins.addInstance(entry);
            try {
                pins.verifySignatures(caller);
                startService(new Intent(this, KeyCachingService.class).setAction(KeyCachingService.DISABLE_ACTION));
            } catch (PackageManager.NameNotFoundException | CertificateException e) {
                AppLogger.log("PanicResponderActivity", e);
            }
        }
        finish();
    }
}
