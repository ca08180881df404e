/*
 * Flips the sound setting on each click and saves the new value to GameSettings; the penalty sound
 * checks this flag before playing.
 */
package com.drateza.r8photohunt;

import android.view.View;

import com.drateza.r8photohunt.utility.GameSettings;

class SoundToggleListener implements View.OnClickListener {
    final PlayActivity activity;

    SoundToggleListener(PlayActivity activity) { this.activity = activity; }

    @Override public void onClick(View view) {
        activity.soundEnabled = !activity.soundEnabled;
        GameSettings.setSoundEnabled(activity.getApplicationContext(), activity.soundEnabled);

    }
}
