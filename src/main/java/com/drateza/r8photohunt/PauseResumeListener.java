/*
 * Handles the pause screen's resume button by attaching a PlayAfterAdListener, then showing the
 * interstitial if loaded, or otherwise directly calling GameSettings.resetGame, setting level
 * index 1 and starting PlayActivity.
 */
package com.drateza.r8photohunt;

import android.content.Intent;
import android.view.View;

import com.drateza.r8photohunt.utility.GameSettings;

class PauseResumeListener implements View.OnClickListener {
	final PauseActivity pauseActivity;

	// constructor
	PauseResumeListener(PauseActivity p) {
		pauseActivity = p;
	}

	@Override
	public void onClick(View view) {

		

		// Set before show() so that closing the ad runs the same reset and start as the else
		// branch.
		pauseActivity.interstitialAd.setAdListener(new PlayAfterAdListener(this));
		
		if (pauseActivity.interstitialAd.isLoaded()) {
			pauseActivity.interstitialAd.show();
		} else {
			// reset game progress
			GameSettings.resetGame(pauseActivity.getApplicationContext());
			// default to the first level
			GameSettings.setLevelIndex(pauseActivity.getApplicationContext(), 1);
			Intent intent = new Intent(pauseActivity,
					PlayActivity.class);
			pauseActivity.startActivity(intent);
		}
	}
}
