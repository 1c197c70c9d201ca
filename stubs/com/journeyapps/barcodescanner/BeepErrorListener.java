// Stands for zxing-android-embedded's BeepManager error listener (a lambda there): frees the player on an error.
package com.journeyapps.barcodescanner;

import android.media.MediaPlayer;
import android.util.Log;

public class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("c", "Failed to beep " + what + ", " + extra);
        new BeepCompletionListener().onCompletion(mp);
        return true;
    }
}
