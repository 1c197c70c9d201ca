/*
 * Checks that the panic responder acts only for a caller whose installed package signature matches
 * a pinned certificate. PinningResponder pins TrustedTrigger, and install registers fake packages
 * with chosen signatures. trigger launches the responder as a given caller and returns the service
 * it started, or null. A match starts the key-caching service with its disable action, and running
 * that intent clears the cached master secret.
 */
package org.valderel.smsecure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import compat.MultiTypeHolder;

import info.guardianproject.trustedintents.ApkSignaturePin;

import java.security.cert.CertificateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.valderel.smsecure.service.KeyCachingService;

import sms.MessageSaverTest;

@RunWith(RobolectricTestRunner.class)
public class PanicResponderActivityTest {
    /**
     * The only signature bytes the pin accepts; a package signed with exactly these matches.
     */
    static final byte[] TRUSTED = {1, 2, 3, 4};
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * A pin whose constructor sets a single certificate.
     */
    public static class TrustedTrigger extends ApkSignaturePin {
        public TrustedTrigger() {
            certificates = new byte[][] {TRUSTED};
        }
    }

    /**
     * Makes the responder check callers against TrustedTrigger alone.
     */
    public static class PinningResponder extends PanicResponderActivity {
        @Override
        protected Class[] pinnedEntries() {
            return new Class[] {TrustedTrigger.class};
        }
    }

    void install(String pkg, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = signatures;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    Intent trigger(String caller) {
        ActivityController<PinningResponder> controller = Robolectric.buildActivity(PinningResponder.class,
                new Intent(PanicResponderActivity.ACTION_TRIGGER));
        // The calling package is set before create, the step in which the responder checks it.
        shadowOf(controller.get()).setCallingPackage(caller);
        controller.create();
        // The responder finishes in create, whatever the verdict.
        assertTrue(controller.get().isFinishing());
        // null means that no service was started.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void pinnedTriggerLocksTheApp() {
        install("org.example.trigger", new Signature(TRUSTED));
        Intent disable = trigger("org.example.trigger");
        assertEquals(KeyCachingService.DISABLE_ACTION, disable.getAction());

        KeyCachingService.masterSecret = MessageSaverTest.SECRET;
        // Running the started intent through the service clears the cached secret.
        Robolectric.buildService(KeyCachingService.class, disable).create().startCommand(0, 1);
        assertNull(KeyCachingService.masterSecret);
    }

    @Test
    public void otherOrNoSignaturesChangeNothing() throws Exception {
        install("org.example.other", new Signature(new byte[] {9, 9}));
        // A package with no signatures at all.
        install("org.example.unsigned");
        assertNull(trigger("org.example.other"));
        assertNull(trigger("org.example.unsigned"));

        // Checks the holder directly; get() without create runs no trigger logic. verifySignatures
        // must throw CertificateException both for a wrong signature and for none.
        PanicResponderActivity activity = Robolectric.buildActivity(PanicResponderActivity.class).get();
        MultiTypeHolder pins = new MultiTypeHolder(activity);
        pins.addInstance(TrustedTrigger.class);
        for (String pkg : new String[] {"org.example.other", "org.example.unsigned"}) {
            try {
                pins.verifySignatures(pkg);
                fail(pkg);
            } catch (CertificateException expected) {
            }
        }
    }
}
