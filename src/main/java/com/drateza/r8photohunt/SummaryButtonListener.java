package com.drateza.r8photohunt;

import android.content.Intent;
import android.view.View;

import com.drateza.r8photohunt.utility.GameSettings;

class SummaryButtonListener implements View.OnClickListener {
    final SummaryActivity activity;

    SummaryButtonListener(SummaryActivity activity) { this.activity = activity; }

    /**
     * When a() is false, this restarts at level 1 the same way AdClosedRestartCallback.c does.
     * Otherwise only b() is called here.
     */
    @Override public void onClick(View v) {
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.b();
        } else {
            GameSettings.resetGame(activity.getApplicationContext());
            GameSettings.setLevel(activity.getApplicationContext(), 1);
            Intent intent = new Intent(activity, PlayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
