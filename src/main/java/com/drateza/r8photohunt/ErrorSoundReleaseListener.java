/*
 * Releases the error-sound MediaPlayer that PenaltyAnimationListener creates, as soon as its
 * playback completes, freeing the player's resources.
 */
package com.drateza.r8photohunt;

import android.media.MediaPlayer;

class ErrorSoundReleaseListener implements MediaPlayer.OnCompletionListener {
    final PenaltyAnimationListener owner;

    ErrorSoundReleaseListener(PenaltyAnimationListener owner) { this.owner = owner; }

    @Override public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
