/*
 * Shows a screen that slides in from the top while the previous one fades out, loads a banner ad
 * and styles a single button in the custom font. The button's click is handled by a
 * NextGameFinishListener built with this activity, and the volume keys drive the music stream
 * through the AudioManager fetched in onCreate.
 */
package com.drateza.r8photohunt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NextGameActivity extends Activity {
    /**
     * Set in onCreate; onKeyDown relies on it for both volume keys.
     */
    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept local because only the one button uses it here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/waltographUI.ttf");
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        overridePendingTransition(R.anim.slide_in_top, R.anim.fadeout);
        setContentView(R.layout.activity_next);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = (AdView) findViewById(R.id.nextGameScreenBanner);
        adView.loadAd(adRequest);

        Button button = (Button) findViewById(R.id.btnNext);
        button.setTypeface(typeface);
        button.setTextSize(32);
        button.setTextColor(getResources().getColor(R.color.white));
        // Click handling lives in the listener, which is handed this activity.
        button.setOnClickListener(new NextGameFinishListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys change the music stream by one step and consume the key, and all other
        // keys report false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return false;
        }
    }
}
