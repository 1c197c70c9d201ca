// Stands for zxing-android-embedded CaptureManager's posted lambda (() -> returnResult(result)): hands a scan result to the camera's receiver.
package com.journeyapps.barcodescanner;

import compat.MultiTypeHolder;

public class ReturnResultRunnable implements Runnable {
    private final MultiTypeHolder cameraHolder;
    private final BarcodeResult result;

    public ReturnResultRunnable(MultiTypeHolder cameraHolder, BarcodeResult result) {
        this.cameraHolder = cameraHolder;
        this.result = result;
    }

    @Override
    public void run() {
        ((CaptureManager) cameraHolder.delegate).callback.barcodeResult(result);
    }
}
