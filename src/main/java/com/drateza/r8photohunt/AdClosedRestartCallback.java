/*
 * When the interstitial ad on the summary screen is closed, this wipes saved game progress, sets
 * the level back to 1 and opens a fresh play screen without a transition animation. It then closes
 * the summary screen.
 */
package com.drateza.r8photohunt;

import android.content.Intent;

import com.drateza.r8photohunt.utility.GameSettings;

class AdClosedRestartCallback extends com.google.android.gms.ads.AdListener {
    final SummaryActivity activity;

    AdClosedRestartCallback(SummaryActivity activity) { this.activity = activity; }

    // Restarts the game from the first level
    @Override public void onAdClosed() {
        GameSettings.resetGame(activity.getApplicationContext());
        GameSettings.setLevelIndex(activity.getApplicationContext(), 1);
        Intent intent = new Intent(activity, PlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }
}
