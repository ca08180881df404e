/*
 * Pauses the round. It always stops the countdown; then, if the game is not already paused, it
 * marks it paused, opens the pause screen without keeping it in history and closes the play
 * screen.
 */
package com.drateza.r8photohunt;

import android.content.Intent;
import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PauseClickListener(PlayActivity activity) { this.activity = activity; }

    @Override public void onClick(View view) {
        activity.timer.cancel();
        if (!activity.paused) {
            activity.paused = !activity.paused;
            Intent pauseIntent = new Intent(activity, PauseActivity.class);
            pauseIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(pauseIntent);
            activity.finish();
        }
    }
}
