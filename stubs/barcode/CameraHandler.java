// Stands for zxing-android-embedded's DecoderThread: its lock, running flag and the handler that gets its messages.
package barcode;

import android.os.Handler;

public class CameraHandler {
    public final Object lock = new Object();
    public boolean running;
    public final Handler resultHandler;

    public CameraHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
