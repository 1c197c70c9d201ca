// Stands for zxing-android-embedded's DecoratedBarcodeView: the frame around the preview.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {
    public final BarcodeView preview;

    public DecoratedBarcodeView(Context context) {
        super(context);
        preview = new BarcodeView(context);
        addView(preview);
    }
}
