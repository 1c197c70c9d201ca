// Stands for zxing-android-embedded's beep error listener (R8 name): frees the player on an error.
package t4;

import android.media.MediaPlayer;
import android.util.Log;

public class c_2 implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("c", "Failed to beep " + what + ", " + extra);
        new b_2().onCompletion(mp);
        return true;
    }
}
