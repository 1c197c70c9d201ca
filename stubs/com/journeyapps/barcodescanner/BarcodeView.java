// Stands for zxing-android-embedded's BarcodeView: a plain view (no camera) that hands each decoded text to its callback.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.view.View;

public class BarcodeView extends View {
    public BarcodeCallback callback;
    public boolean paused;

    public BarcodeView(Context context) {
        super(context);
    }

    public void decodeContinuous(BarcodeCallback callback) {
        this.callback = callback;
    }

    public void pause() {
        paused = true;
    }

    /** Where a camera decoder delivers a decoded text. */
    public void onDecoded(String text) {
        if (!paused && callback != null) {
            callback.barcodeResult(new BarcodeResult(text));
        }
    }
}
