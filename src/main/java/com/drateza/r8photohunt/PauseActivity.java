/*
 * Presents a pause menu whose three buttons share one custom font, size and color, and each button
 * hands this activity to a separate listener class. It also creates an interstitial ad, takes its
 * unit id from a string resource and loads it with a default request. Back opens PlayActivity and
 * finishes this screen, the volume keys drive the music stream, and onPause finishes the activity,
 * so the menu does not survive losing the foreground.
 */
package com.drateza.r8photohunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PauseActivity extends Activity {
    private AudioManager audioManager;
    private Typeface typeface;
	/**
	 * Package-private, unlike the other fields; created and loaded in onCreate.
	 */
	InterstitialAd interstitialAd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        overridePendingTransition(R.anim.slide_in_top, 0);
        setContentView(R.layout.activity_pause);

        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/waltographUI.ttf");

        AdRequest request = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(this);
		// The ad unit id is set before loadAd, which the ad library requires.
		interstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id1));
		interstitialAd.loadAd(request);
		
        Button restartButton = (Button) findViewById(R.id.btnRestart);
        restartButton.setTypeface(this.typeface);
        restartButton.setTextSize(32);
        restartButton.setTextColor(getResources().getColor(R.color.white));
        restartButton.setOnClickListener(new PauseResumeListener(this));
        
        Button exitButton = (Button) findViewById(R.id.btnExit);
        exitButton.setTypeface(this.typeface);
        exitButton.setTextSize(32);
        exitButton.setTextColor(getResources().getColor(R.color.white));
        exitButton.setOnClickListener(new PauseHomeListener(this));
        
        Button backButton = (Button) findViewById(R.id.btnBack);
        backButton.setTypeface(this.typeface);
        backButton.setTextSize(32);
        backButton.setTextColor(getResources().getColor(R.color.white));
        backButton.setOnClickListener(new PauseToPlayListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Instead of the default back behaviour, a new PlayActivity is started and this screen
            // is finished; returning true stops further handling of the key.
            case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent(this,PlayActivity.class);
				startActivity(intent);
				finish();
                return true;

            // Only the music stream changes here, showing the volume UI in both directions.
            case KeyEvent.KEYCODE_VOLUME_UP:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
		}
        // Any other key returns false so the system applies its default handling.
        return false;
    }
	
	@Override
	public void onPause(){
		super.onPause();
		// Finishing here closes the menu whenever another activity or the home screen covers it,
		// so it is not left in the back stack.
		finish();
	}
}
