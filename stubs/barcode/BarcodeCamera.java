// Stands for zxing-android-embedded's CaptureManager: the scanner view, the beep manager, the UI handler and the result receiver.
package barcode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.message.ScannerMenuCallback;

public class BarcodeCamera {
    public final DecoratedView barcodeView;
    public final ScannerMenuCallback beepCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BarcodeCallback callback;

    public BarcodeCamera(DecoratedView barcodeView, ScannerMenuCallback beepCallback, BarcodeCallback callback) {
        this.barcodeView = barcodeView;
        this.beepCallback = beepCallback;
        this.callback = callback;
    }

    /** Stands for DecoratedBarcodeView: the frame around the preview. */
    public static class DecoratedView extends FrameLayout {
        public final BarcodeView preview;

        public DecoratedView(Context context) {
            super(context);
            preview = new BarcodeView(context);
            addView(preview);
        }
    }
}
