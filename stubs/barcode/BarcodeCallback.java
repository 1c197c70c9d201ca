// Stands for zxing-android-embedded's BarcodeCallback: told of each decoded result.
package barcode;

import java.util.List;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    void possibleResultPoints(List points);
}
