/*
 * When the interstitial ad shown from the pause screen's home button is closed, stores one
 * unscaled level duration in milliseconds as the remaining time and opens the home screen, the
 * same steps PauseHomeListener takes when no ad is loaded.
 */
package com.drateza.r8photohunt;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.drateza.r8photohunt.utility.GameSettings;

class HomeAfterAdListener extends AdListener {
	
	final PauseHomeListener pauseHomeListener;
	

	// constructor
	HomeAfterAdListener(PauseHomeListener p) {
		pauseHomeListener = p;
	}
	
	
	@Override
	public void onAdClosed() {
		
		GameSettings.setRemainingTime(pauseHomeListener.pauseActivity.getApplicationContext(),
				pauseHomeListener.pauseActivity.getResources().getInteger(
						R.integer.levelDuration) * 1000);
		Intent intent = new Intent(pauseHomeListener.pauseActivity,
				HomeActivity.class);
		pauseHomeListener.pauseActivity.startActivity(intent);
	}
}
