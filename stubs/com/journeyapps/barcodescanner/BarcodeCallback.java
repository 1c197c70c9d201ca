// Stands for zxing-android-embedded's BarcodeCallback: told of each decoded result.
package com.journeyapps.barcodescanner;

import java.util.List;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    void possibleResultPoints(List points);
}
