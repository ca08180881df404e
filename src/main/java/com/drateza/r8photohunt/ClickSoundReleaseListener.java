/*
 * Releases each click-sound MediaPlayer once its playback completes, so these one-shot sounds do
 * not keep holding player resources.
 */
package com.drateza.r8photohunt;

import android.media.MediaPlayer;

class ClickSoundReleaseListener implements MediaPlayer.OnCompletionListener {
    final PlayActivity activity;

    ClickSoundReleaseListener(PlayActivity activity) { this.activity = activity; }

    @Override public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
