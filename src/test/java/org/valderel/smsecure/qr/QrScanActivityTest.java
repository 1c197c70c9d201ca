/*
 * Checks the QR scanner screen. A decoded text pauses the preview, plays one beep and becomes the
 * activity's result once the main looper runs. A later result does not replace the first, and an
 * empty decode is ignored.
 */
package org.valderel.smsecure.qr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import compat.MultiTypeHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {
    QrScanActivity activity;
    BarcodeView preview;
    int beeps;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The DecoratedBarcodeView is the first child of the content view, and its preview
        // receives the fake decodes.
        preview = ((DecoratedBarcodeView) content.getChildAt(0)).preview;
        // Each media lookup counts as one beep and reports a 150 ms clip, so plays can be counted
        // without audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            beeps++;
            return new ShadowMediaPlayer.MediaInfo(150, 0);
        });
    }

    @Test
    public void decodedTextPausesBeepsAndBecomesTheResult() {
        preview.onDecoded("smsecure:key");
        assertTrue(preview.paused);
        assertEquals(1, beeps);
        assertFalse(activity.isFinishing()); // posted, not yet delivered
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("smsecure:key", shadowOf(activity).getResultIntent().getStringExtra("org.example.smsecure.qr.CONTENTS"));

        // A second result arriving through MultiTypeHolder after the first was handled leaves the
        // returned text unchanged.
        new MultiTypeHolder(activity, 0).barcodeResult(new BarcodeResult("second"));
        assertEquals("smsecure:key", shadowOf(activity).getResultIntent().getStringExtra("org.example.smsecure.qr.CONTENTS"));
    }

    @Test
    public void emptyResultIsIgnored() {
        // An empty string neither finishes the activity nor marks the result handled.
        preview.onDecoded("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(activity.resultHandled);
    }
}
