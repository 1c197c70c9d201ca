// Stands for zxing-android-embedded's beep completion listener (R8 name): frees the player once played.
package t4;

import android.media.MediaPlayer;

public class b_2 implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.reset();
        mp.release();
    }
}
