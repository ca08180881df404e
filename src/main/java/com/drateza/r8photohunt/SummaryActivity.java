/*
 * Shows the end-of-game score screen. It reads the "score" extra, and when that beats the
 * "HIGHSCORE" value in the "FIND_DIFF" preferences it stores the new value and shows the
 * high-score text. It then loads a banner and an interstitial ad and attaches listener objects,
 * each given this activity, to the retry and home buttons. Volume keys adjust the music stream,
 * and every other key falls through to default handling.
 */
package com.drateza.r8photohunt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SummaryActivity extends Activity {

	private AudioManager audioManager;
	private Typeface tf;

	InterstitialAd interstitialAd;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tf = Typeface.createFromAsset(getAssets(), "fonts/waltographUI.ttf");
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		overridePendingTransition(R.anim.slide_in_top, 0);
		setContentView(R.layout.activity_lost);

		// A missing extra gives 0, which never beats a stored high score of 0 because the
		// comparison is strict.
		int score = getIntent().getIntExtra("score", 0);

		TextView textView = (TextView) findViewById(R.id.textView2);

		textView.setTypeface(tf);

		SharedPreferences preferences = getSharedPreferences("FIND_DIFF", MODE_PRIVATE);

		int highScore = preferences.getInt("HIGHSCORE", 0);

		// Only a strictly higher score is written; e.g. stored 120 and score 120 shows the
		// ordinary score text and writes nothing.
		if (score > highScore) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("HIGHSCORE", score);
			editor.commit();
			textView.setText(getString(R.string.hiscore1) + String.valueOf(score));
		} else {
			textView.setText(getString(R.string.your_score) + score);
		}
		
		

			// Look up the AdView as a resource and load a request.
AdRequest adRequest = new AdRequest.Builder().build();
			
		      AdView adView = (AdView) this.findViewById(R.id.startAppBanner3);
		       adView.loadAd(adRequest);
		       interstitialAd = new InterstitialAd(this);

				// Insert the Ad Unit ID
				interstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id1));
					
				interstitialAd.loadAd(adRequest);

			
		
		// This class loads the interstitial but never shows it itself; interstitialAd is
		// package-visible and the activity is passed to each listener.
		interstitialAd.setAdListener(new AdClosedRestartCallback(this));

		Button retryButton = (Button) findViewById(R.id.btnRetry);
		retryButton.setTypeface(tf);
		retryButton.setTextSize(32f);
		retryButton.setTextColor(getResources().getColor(R.color.white));
		retryButton.setOnClickListener(new SummaryButtonListener(this));
		
		final Button buttonMainMenu = (Button) findViewById(R.id.btnHome);
		buttonMainMenu.setTypeface(tf);
		buttonMainMenu.setTextSize(32f);
		buttonMainMenu.setTextColor(getResources().getColor(R.color.white));
	
		buttonMainMenu.setOnClickListener(new ExtendTimeListener(this));

	}
	
	
	
	
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	boolean handled = true;
	
	 switch(keyCode)
     {  case KeyEvent.KEYCODE_VOLUME_UP:
		 audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                 AudioManager.ADJUST_RAISE,
                 AudioManager.FLAG_SHOW_UI);
         break;
    case KeyEvent.KEYCODE_VOLUME_DOWN:
    	 audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                 AudioManager.ADJUST_LOWER,
                 AudioManager.FLAG_SHOW_UI);
         break;

     // Returning false for other keys, Back included, lets the Activity's default handling run.
     default : handled = false;
     break;
     }
	 return handled;


	}
}
