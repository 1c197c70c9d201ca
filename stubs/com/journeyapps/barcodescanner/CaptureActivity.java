// Stands for zxing-android-embedded's CaptureActivity (the scanner screen; no camera here).
package com.journeyapps.barcodescanner;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
