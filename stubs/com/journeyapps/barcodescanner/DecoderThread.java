// Stands for zxing-android-embedded's DecoderThread: its lock, running flag and the handler that gets its messages.
package com.journeyapps.barcodescanner;

import android.os.Handler;

public class DecoderThread {
    public final Object lock = new Object();
    public boolean running;
    public final Handler resultHandler;

    public DecoderThread(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
