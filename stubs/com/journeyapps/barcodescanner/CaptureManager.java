// Stands for zxing-android-embedded's CaptureManager: the scanner view, the beep manager, the UI handler and the result receiver.
package com.journeyapps.barcodescanner;

import android.os.Handler;
import android.os.Looper;

import app.message.ScannerMenuCallback;

public class CaptureManager {
    public final DecoratedBarcodeView barcodeView;
    public final ScannerMenuCallback beepCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BarcodeCallback callback;

    public CaptureManager(DecoratedBarcodeView barcodeView, ScannerMenuCallback beepCallback, BarcodeCallback callback) {
        this.barcodeView = barcodeView;
        this.beepCallback = beepCallback;
        this.callback = callback;
    }
}
