package tasks;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Owns the thread that trims conversations, away from the main thread. Work is posted to
 * handler; the trim task ends the thread when it is done.
 */
public final class ThreadTrimmer extends HandlerThread {
    public final Context context;
    public final Object handler;

    public ThreadTrimmer(Context context) {
        super("ThreadTrimmer");
        this.context = context.getApplicationContext();
        start();
        this.handler = new Handler(getLooper());
    }
}
