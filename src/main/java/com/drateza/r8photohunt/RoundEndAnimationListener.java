/*
 * Runs when the found-difference animation ends and acts only once every difference in the level
 * has been found. It saves a level record when warranted, removes the found-hit views from both
 * images, stops the clock and advances levelIndex. Past the last level it shows the summary with
 * the final score. Otherwise it stores the remaining time, level, hint count and score in
 * GameSettings and opens the next-level screen for a result, keeping the play screen paused.
 */
package com.drateza.r8photohunt;

import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;

import com.drateza.r8photohunt.storage.LevelRecordStore;
import com.drateza.r8photohunt.utility.GameSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

class RoundEndAnimationListener implements Animation.AnimationListener {
    final PlayActivity activity;

    RoundEndAnimationListener(PlayActivity activity) { this.activity = activity; }

    @Override public void onAnimationStart(Animation animation) {
        // noop
    }

    @Override public void onAnimationEnd(Animation animation) {
        if (activity.foundHits.size() >= activity.hitTotal) {
            // Elapsed whole seconds: with levelDuration 60000 and remainingTime 42500, the result
            // is 17500 / 1000 = 17 by integer division.
            int bestLevelTime = (activity.levelDuration - activity.remainingTime) / 1000;

            // Store the record only for a first completion or a time not worse than the stored best
            if (!activity.levels.get(activity.levelIndex - 1).isCompleted() || activity.levels.get(activity.levelIndex - 1).getBestTime() >= bestLevelTime) {

                // levelIndex counts from 1 while levels is indexed from 0, hence every index - 1.
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
                activity.levels.get(activity.levelIndex - 1).setCompleted(true);
                activity.levels.get(activity.levelIndex - 1)
                        .setDate(format.format(new Date()));
                activity.levels.get(activity.levelIndex - 1).setBestTime(bestLevelTime);
                // Errors made are the configured allowance minus what is left; for example, 5
                // allowed with 3 left records 2.
                activity.levels.get(activity.levelIndex - 1)
                        .setErrors(activity.getResources().getInteger(R.integer.errorsAllowed) - activity.errorsAllowed);
                LevelRecordStore.saveRecord(activity.getApplicationContext(), activity.levelIndex - 1, activity.levels.get(activity.levelIndex - 1)
                        .getDate(), activity.levels.get(activity.levelIndex - 1).getBestTime(),
                        activity.levels.get(activity.levelIndex - 1).getErrors());
            }

            // Removes from each side as many trailing children as there are found hits, so
            // foundHits must still hold its count here.
            activity.leftLayout.removeViewsInLayout(activity.leftLayout.getChildCount() - activity.foundHits.size(),
                    activity.foundHits.size());
            activity.rightLayout
                    .removeViewsInLayout(activity.rightLayout.getChildCount() - activity.foundHits.size(), activity.foundHits.size());

            activity.timer.cancel();
            // Cleared only after the view removal above, which needs the count, so the next level
            // starts with no found hits.
            activity.foundHits.clear();
            activity.levelIndex = activity.levelIndex + 1;
            // The index exceeds the level count only after the last level is cleared; for example,
            // with 10 levels the index becomes 11.
            if (activity.levelIndex > activity.levels.size()) {
                activity.playCongratulations();
                Intent intent = new Intent(activity, SummaryActivity.class);
                intent.putExtra("score", activity.score);
                Log.d("score", "Finish" + activity.score);
                activity.startActivity(intent);
                GameSettings.resetGame(activity.getApplicationContext());
                activity.loadSavedState();
                activity.finish();
            } else {
                Intent intent = new Intent(activity, NextGameActivity.class);
                GameSettings.resetGame(activity.getApplicationContext());
                GameSettings.setRemainingTime(activity.getApplicationContext(), activity.remainingTime);
                GameSettings.setLevelIndex(activity.getApplicationContext(), activity.levelIndex);
                GameSettings.setHintCount(activity.getApplicationContext(), activity.hintCount);
                GameSettings.setScore(activity.getApplicationContext(), activity.score);

                activity.loadSavedState();
                // Marked paused so that a timer finish while the next-level screen is showing does
                // not end the game.
                activity.paused = true;
                activity.startActivityForResult(intent, 0);
            }
        }
    }

    @Override public void onAnimationRepeat(Animation animation) {
        // noop
    }
}
