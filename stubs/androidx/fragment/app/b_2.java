// Stands for an R8-merged lambda class (kind 12: hand a scan result, posted by a camera holder, to the camera's receiver).
package androidx.fragment.app;

import barcode.BarcodeCamera;
import barcode.BarcodeResult;

import compat.MultiTypeHolder;

public class b_2 implements Runnable {
    private final Object a;
    private final Object b;

    public b_2(int kind, Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((BarcodeCamera) ((MultiTypeHolder) a).delegate).callback.barcodeResult((BarcodeResult) b);
    }
}
