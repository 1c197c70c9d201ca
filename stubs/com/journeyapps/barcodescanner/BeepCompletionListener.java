// Stands for zxing-android-embedded's BeepManager completion listener (a lambda there): frees the player once played.
package com.journeyapps.barcodescanner;

import android.media.MediaPlayer;

public class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.reset();
        mp.release();
    }
}
