/*
 * Runs the level clock for PlayActivity. Each tick writes the milliseconds left into the progress
 * bar and into remainingTime, then lets the activity decide whether to play a hurry-up cue. When
 * time runs out and the game is not paused, it plays the time-over sound and opens the summary
 * with the current score. It then resets the saved progress while keeping the current level index,
 * reloads state and closes the play screen.
 */
package com.drateza.r8photohunt;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.drateza.r8photohunt.utility.GameSettings;

class GameCountdownTimer extends CountDownTimer {
    final PlayActivity activity;

    GameCountdownTimer(PlayActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override public void onTick(long millisUntilFinished) {
        activity.progressBar.setProgress((int) millisUntilFinished);
        activity.remainingTime = (int) millisUntilFinished;
        Log.d("timecount", String.valueOf(activity.remainingTime));
        activity.playHurryUpIfNeeded();
    }

    @Override public void onFinish() {
        if (!activity.paused) {
            activity.playTimeOver();
            Intent intent = new Intent(activity, SummaryActivity.class);
            intent.putExtra("score", activity.score);
            Log.d("score", "Error < 1" + activity.score);
            activity.startActivity(intent);
            GameSettings.resetGame(activity.getApplicationContext());
            GameSettings.setLevelIndex(activity.getApplicationContext(), activity.levelIndex);
            activity.loadSavedState();
            activity.finish();
        }
    }
}
