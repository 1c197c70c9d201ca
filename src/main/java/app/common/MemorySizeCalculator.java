/*
 * Holds the inputs for memory sizing: the context, its ActivityManager, a CompositeHandler of type
 * 1 built around the display metrics, and a multiplier that is 4 before Android O, 1 from O on,
 * and 0 on low-RAM devices running O or later.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {


    public static final int DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public final Context context;

    public final ActivityManager activityManager;
    public final CompositeHandler bitmapPool;

    public float multiplier;

    public MemorySizeCalculator(Context context) {
        multiplier = DEFAULT_MULTIPLIER;
        this.context = context;

        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        bitmapPool = new CompositeHandler(context.getResources().getDisplayMetrics(), 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            multiplier = 0;
        }
    }
}
