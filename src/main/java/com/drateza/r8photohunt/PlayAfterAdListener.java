/*
 * After the interstitial opened by the pause screen's resume button is closed, calls
 * GameSettings.resetGame, sets the level index to 1 and launches PlayActivity, the same steps
 * PauseResumeListener takes when no ad is loaded.
 */
package com.drateza.r8photohunt;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.drateza.r8photohunt.utility.GameSettings;

class PlayAfterAdListener extends AdListener {
	
	final PauseResumeListener pauseResumeListener;
	

	// constructor
	PlayAfterAdListener(PauseResumeListener p) {
		pauseResumeListener = p;
	}
	
	
	@Override
	public void onAdClosed() {
		
		// reset game progress
		GameSettings.resetGame(pauseResumeListener.pauseActivity.getApplicationContext());
		// default to the first level
		GameSettings.setLevelIndex(pauseResumeListener.pauseActivity.getApplicationContext(), 1);
		Intent intent = new Intent(pauseResumeListener.pauseActivity,
				PlayActivity.class);
		pauseResumeListener.pauseActivity.startActivity(intent);
	}
}
