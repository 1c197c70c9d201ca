package org.valderel.smsecure.qr;

import android.os.Bundle;

import app.message.ScannerMenuCallback;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.journeyapps.barcodescanner.CaptureActivity;

import compat.MultiTypeHolder;

/**
 * Scans a QR code and returns its text as the org.example.smsecure.qr.CONTENTS extra. The
 * scanner's camera holder (kind 14) pauses the preview, beeps and posts each decoded result to
 * this screen's holder, which answers the first non-empty one.
 */
public class QrScanActivity extends CaptureActivity {
    public boolean resultHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DecoratedBarcodeView scanner = new DecoratedBarcodeView(this);
        setContentView(scanner);
        CaptureManager camera = new CaptureManager(scanner, new ScannerMenuCallback(this), new MultiTypeHolder(this, 0));
        scanner.preview.decodeContinuous(new MultiTypeHolder(camera, 14));
    }
}
