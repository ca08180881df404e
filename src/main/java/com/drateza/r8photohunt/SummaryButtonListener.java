package com.drateza.r8photohunt;

import android.content.Intent;
import android.view.View;

import com.drateza.r8photohunt.utility.GameSettings;

class SummaryButtonListener implements View.OnClickListener {
    final SummaryActivity activity;

    SummaryButtonListener(SummaryActivity activity) { this.activity = activity; }

    /**
     * When isLoaded() is false, this restarts at level 1 the same way
     * AdClosedRestartCallback.onAdClosed does. Otherwise only show() is called here.
     */
    @Override public void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            GameSettings.resetGame(activity.getApplicationContext());
            GameSettings.setLevelIndex(activity.getApplicationContext(), 1);
            Intent intent = new Intent(activity, PlayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
