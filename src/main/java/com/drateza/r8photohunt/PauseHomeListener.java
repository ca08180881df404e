/*
 * Handles the pause screen's home button by first attaching a HomeAfterAdListener, then either
 * showing the loaded interstitial and leaving navigation to that listener, or at once doing the
 * same reset and opening the home screen.
 */
package com.drateza.r8photohunt;

import android.content.Intent;
import android.view.View;

import com.drateza.r8photohunt.utility.GameSettings;

class PauseHomeListener implements View.OnClickListener {
	final PauseActivity pauseActivity;

	// constructor
	PauseHomeListener(PauseActivity p) {
		pauseActivity = p;
	}

	@Override
	public void onClick(View view) {

		

		pauseActivity.interstitialAd.setAdListener(new HomeAfterAdListener(this));
		
		if (pauseActivity.interstitialAd.isLoaded()) {
			pauseActivity.interstitialAd.show();
		} else {
			// The resource value is multiplied by 1000 to match the milliseconds PlayActivity
			// reads back.
			GameSettings.setRemainingTime(pauseActivity.getApplicationContext(),
					pauseActivity.getResources().getInteger(
							R.integer.levelDuration) * 1000);
			Intent intent = new Intent(pauseActivity, HomeActivity.class);
			pauseActivity.startActivity(intent);
		}
	}
	}
