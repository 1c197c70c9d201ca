// Stands for zxing-android-embedded's BarcodeResult: wraps the decoded zxing Result (its text).
package com.journeyapps.barcodescanner;

public class BarcodeResult {
    public final Result mResult;

    public BarcodeResult(String text) {
        mResult = new Result(text);
    }

    /** Stands for zxing's Result. */
    public static class Result {
        public final String text;

        public Result(String text) {
            this.text = text;
        }
    }
}
