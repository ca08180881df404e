/*
 * Releases the wrong-sound MediaPlayer when its playback completes, so each one-shot sound frees
 * its player.
 */
package com.drateza.r8photohunt;

import android.media.MediaPlayer;

class WrongSoundReleaseListener implements MediaPlayer.OnCompletionListener {
    final PlayActivity activity;

    WrongSoundReleaseListener(PlayActivity activity) { this.activity = activity; }

    @Override public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
