package util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work that touches the screen.
 */
public final class ThreadUtil {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }
}
