package com.bralarel.anmollenglish;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays a short sound from the app's assets, such as "beep.mp3" or "audio/a1.mp3".
 */
public class Playerx {

    /**
     * Starts the sound and returns at once; the player is released when the sound ends. A
     * missing or unplayable file is only logged, so the calling screen goes on.
     */
    public void playSound(Context context, String assetPath) {
        MediaPlayer player = new MediaPlayer();
        try {
            // openFd works only on assets stored uncompressed; a compressed one throws here.
            AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closing the descriptor once setDataSource returns does not stop the player.
            afd.close();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // prepare() blocks until the file is ready. Each call makes its own player, so
            // overlapping sounds play together.
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            Log.e("Playerx", "Cannot play " + assetPath, e);
        }
    }
}
