/*
 * Builds the home screen: it loads a banner ad, shows the stored high score in a custom font and
 * wires one button that starts a game. The score is read from the "FIND_DIFF" preferences under
 * "HIGHSCORE" in onCreate and read again in onRestart, so the label stays current after the
 * activity comes back from being stopped. A tap on the button calls GameSettings.resetGame, stores
 * level index 1 through setLevelIndex and opens PlayActivity. Volume keys go to the music stream
 * through the AudioManager fetched in onCreate.
 */
package com.drateza.r8photohunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.drateza.r8photohunt.utility.GameSettings;

public class HomeActivity extends Activity implements View.OnClickListener {
    private AudioManager audioManager;
    private Button mediumButton;
    private TextView highScoreText;
    /**
     * Boxed copy of the last score read, set in onCreate and refreshed in onRestart.
     */
    private Integer highScore;
    private Typeface typeface;

    @Override
    public void onClick(View view) {
        // Only the button id is matched, so clicks from any other view fall through and do
        // nothing.
        switch(view.getId()){
            case R.id.btnMedium:
                Context context = getApplicationContext();
                // Settings are reset before the level index is written, so the index stored last is 1.
                GameSettings.resetGame(context);
                GameSettings.setLevelIndex(context, 1);
                Intent intent = new Intent(this,PlayActivity.class);
                // The extra carries 2, a value separate from the index of 1 stored just above.
                intent.putExtra("Level", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.a.a.a.f.a(this, new com.a.a.a_2());
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The enter animation is fadein, and 0 selects no exit animation for the screen being
        // left.
        overridePendingTransition(R.anim.fadein, 0);
        setContentView(R.layout.activity_home);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = (AdView) findViewById(R.id.startAppBanner1);
        adView.loadAd(adRequest);

        // One typeface instance is shared by the score label and the button.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/waltographUI.ttf");

        highScoreText = (TextView) findViewById(R.id.txtHighScore);
        // getInt falls back to 0 when no score has been saved, so a first launch shows the
        // hiscore_home text followed by 0.
        highScore = getSharedPreferences("FIND_DIFF", MODE_PRIVATE).getInt("HIGHSCORE", 0);
        highScoreText.setText(getString(R.string.hiscore_home) + highScore);
        highScoreText.setTypeface(typeface);
        mediumButton = (Button) findViewById(R.id.btnMedium);
        mediumButton.setOnClickListener(this);
        mediumButton.setTypeface(typeface);
        mediumButton.setTextSize(32);
        mediumButton.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys adjust the music stream, as in PauseActivity, and consume the key.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        this.highScore = getSharedPreferences("FIND_DIFF", MODE_PRIVATE).getInt("HIGHSCORE", 0);
        this.highScoreText.setText(getString(R.string.hiscore_home) + this.highScore);
    }
}
