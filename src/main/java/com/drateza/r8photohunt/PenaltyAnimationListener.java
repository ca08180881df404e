/*
 * Applies the wrong-tap penalty around the error animation. At start it plays the error sound when
 * sound is enabled, shows both error markers and restarts the countdown with less time. At end it
 * hides the markers again.
 */
package com.drateza.r8photohunt;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class PenaltyAnimationListener implements Animation.AnimationListener {
    final PlayActivity activity;

    PenaltyAnimationListener(PlayActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationStart(Animation animation) {
        if (activity.soundEnabled) {
            MediaPlayer soundPlayer = MediaPlayer.create(activity, R.raw.error);
            soundPlayer.setOnCompletionListener(new ErrorSoundReleaseListener(this));
            soundPlayer.start();
        }
        activity.errorImage1.setVisibility(View.VISIBLE);
        activity.errorImage2.setVisibility(View.VISIBLE);
        // A running CountDownTimer cannot be shortened, so it is cancelled and replaced with one
        // built from the reduced time and 100 ms ticks; for example, 42000 ms left becomes 37000
        // ms.
        activity.timer.cancel();
        Log.e("Time_test1", String.valueOf(activity.remainingTime));
        // A wrong tap costs five seconds
        activity.remainingTime = activity.remainingTime - 5000;
        activity.createTimer(activity.remainingTime, 100L);
        activity.timer.start();
        Log.e("Time_test2", String.valueOf(activity.remainingTime));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.errorImage1.setVisibility(View.INVISIBLE);
        activity.errorImage2.setVisibility(View.INVISIBLE);
        if (activity.errorsAllowed < 1) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
