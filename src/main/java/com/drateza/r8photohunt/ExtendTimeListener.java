/*
 * On click, this refills the saved remaining time to a full level's length and closes the summary
 * screen.
 */
package com.drateza.r8photohunt;

import android.view.View;

import com.drateza.r8photohunt.utility.GameSettings;

class ExtendTimeListener implements View.OnClickListener {
    final SummaryActivity activity;

    ExtendTimeListener(SummaryActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {

        // levelDuration is read in seconds but the time is stored in milliseconds, so a value of
        // 60 is saved as 60000.
        GameSettings.setRemainingTime(activity.getApplicationContext(), activity.getResources().getInteger(R.integer.levelDuration) * 1000);
        activity.finish();
    }
}
