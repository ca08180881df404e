/*
 * Releases a MediaPlayer once its sound has played to the end, freeing the player after one-shot
 * effects.
 */
package com.drateza.r8photohunt;

import android.media.MediaPlayer;

class SoundReleaseListener implements MediaPlayer.OnCompletionListener {
    final PlayActivity activity;

    SoundReleaseListener(PlayActivity activity) { this.activity = activity; }

    @Override public void onCompletion(MediaPlayer mp) { mp.release(); }
}
