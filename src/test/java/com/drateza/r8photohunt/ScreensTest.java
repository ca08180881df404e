/*
 * Robolectric tests drive the game's screens (home, summary, play, pause, next-game) through their
 * lifecycles and check two things: which activity each button or key starts, and what is stored
 * afterwards. Screens share state only through stored values. The high score sits under HIGHSCORE
 * in the FIND_DIFF preferences, and the level, score and remaining time are read back through
 * GameSettings, so each test seeds these before starting a screen. Navigation is checked by taking
 * the next started intent from the Robolectric shadow, which does not run the target. A follow-up
 * screen is therefore started explicitly from that intent.
 */
package com.drateza.r8photohunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.drateza.r8photohunt.utility.GameSettings;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends GameTest {

	/**
	 * Reads the same file and key the screens use, in private mode, giving 0 when nothing was
	 * stored yet.
	 */
	int highScore() {
		return context.getSharedPreferences("FIND_DIFF", 0).getInt("HIGHSCORE", 0);
	}

	Intent summaryWith(int score) {
		return new Intent(context, SummaryActivity.class).putExtra("score", score);
	}

	@Test
	public void theLauncherOpensHomeWithTheHighScore() {
		// Resolved from the manifest, so this fails if another activity becomes the launcher
		// entry.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<HomeActivity> home = start(HomeActivity.class, launch);
		assertEquals("Play", text(home.get(), R.id.btnMedium));
		assertEquals("high score : 0", text(home.get(), R.id.txtHighScore));

		// Coming back to Home shows the score stored meanwhile.
		home.pause().stop();
		// commit() writes synchronously, so the value is in place before restart and resume read
		// it.
		context.getSharedPreferences("FIND_DIFF", 0).edit().putInt("HIGHSCORE", 70).commit();
		home.restart().resume();
		assertEquals("high score : 70", text(home.get(), R.id.txtHighScore));
	}

	@Test
	public void theSummaryStoresOnlyAHigherScore() {
		// The stored high score starts at 0, so 40 is higher and is both stored and shown as new.
		SummaryActivity summary = start(SummaryActivity.class, summaryWith(40)).get();
		assertEquals("new high score : 40", text(summary, R.id.textView2));
		assertEquals(40, highScore());
		// A second game with an equal score does not count as higher: the stored value stays 40
		// and the plain text is shown.
		summary = start(SummaryActivity.class, summaryWith(40)).get();
		assertEquals("your score : 40", text(summary, R.id.textView2));
		assertEquals(40, highScore());
	}

	@Test
	public void retryStartsTheFirstLevelAndHomeStoresAFullClock() {
		// Non-default level and score, so that Retry's reset to level 1 and score 0 can be seen.
		GameSettings.setLevelIndex(context, 3);
		GameSettings.setScore(context, 50);
		SummaryActivity summary = start(SummaryActivity.class, summaryWith(50)).get();
		summary.findViewById(R.id.btnRetry).performClick();
		assertEquals(PlayActivity.class.getName(),
				shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
		assertTrue(summary.isFinishing());
		assertEquals(1, GameSettings.getLevelIndex(context));
		assertEquals(0, GameSettings.getScore(context));

		// A short clock, so that Home's reset to the full 60000 ms can be seen.
		GameSettings.setRemainingTime(context, 5000);
		summary = start(SummaryActivity.class, summaryWith(50)).get();
		summary.findViewById(R.id.btnHome).performClick();
		assertEquals(60000, GameSettings.getRemainingTime(context));
		assertTrue(summary.isFinishing());
	}

	@Test
	public void pauseThenResumeKeepsThePictureTheFoundDifferencesAndTheTime() {
		ActivityController<PlayActivity> controller = newGame();
		PlayActivity play = controller.get();
		// One difference is found, which the resumed screen must restore as foundHits [2] and a
		// score of 10.
		touchHit(play, play.currentLevel.getHit(2));
		idle(10000);
		play.findViewById(R.id.imgPause).performClick();
		assertTrue(play.isFinishing());
		// The time is read only after full teardown, so whichever lifecycle step saves it has
		// already run.
		controller.pause().stop().destroy();
		int savedTime = GameSettings.getRemainingTime(context);
		assertTrue(savedTime <= 50000 && savedTime > 49000);

		// This intent is kept and reused below to start fresh pause screens.
		Intent pauseIntent = shadowOf(play).getNextStartedActivity();
		PauseActivity pause = start(PauseActivity.class, pauseIntent).get();
		pause.findViewById(R.id.btnBack).performClick();
		PlayActivity resumed = start(PlayActivity.class, shadowOf(pause).getNextStartedActivity()).get();
		assertEquals(play.currentLevel.getLeftImage(), resumed.currentLevel.getLeftImage());
		assertEquals(Arrays.asList(2), resumed.foundHits);
		assertEquals(3, resumed.leftLayout.getChildCount());
		assertEquals(10, resumed.score);
		// Whole seconds of the saved time.
		assertTrue(resumed.remainingTime <= savedTime / 1000 * 1000 && resumed.remainingTime > savedTime - 1200);

		// The back key pauses too, and on the pause screen it resumes.
		resumed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(PauseActivity.class.getName(),
				shadowOf(resumed).getNextStartedActivity().getComponent().getClassName());
		// A new pause screen is started, since the previous one has already navigated away.
		pause = start(PauseActivity.class, pauseIntent).get();
		pause.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(PlayActivity.class.getName(),
				shadowOf(pause).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pauseRestartsFromTheFirstLevelOrExitsHomeWithAFullClock() {
		GameSettings.setLevelIndex(context, 2);
		GameSettings.setScore(context, 20);
		// An explicit intent with no extras, so the pause buttons rely only on GameSettings.
		Intent pauseIntent = new Intent(context, PauseActivity.class);
		PauseActivity pause = start(PauseActivity.class, pauseIntent).get();
		pause.findViewById(R.id.btnRestart).performClick();
		assertEquals(PlayActivity.class.getName(),
				shadowOf(pause).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, GameSettings.getLevelIndex(context));
		assertEquals(0, GameSettings.getScore(context));

		GameSettings.setRemainingTime(context, 5000);
		pause = start(PauseActivity.class, pauseIntent).get();
		pause.findViewById(R.id.btnExit).performClick();
		assertEquals(HomeActivity.class.getName(),
				shadowOf(pause).getNextStartedActivity().getComponent().getClassName());
		assertEquals(60000, GameSettings.getRemainingTime(context));
	}

	@Test
	public void volumeKeysChangeTheMusicVolumeOnEachScreen() {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// A middle value, away from both ends of the range, so both the up step and the down step
		// change the volume.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Null intents are enough here, since each screen only has to exist to handle keys.
		Activity[] screens = { start(HomeActivity.class, null).get(), newGame().get(),
				start(PauseActivity.class, null).get(), start(NextGameActivity.class, null).get(),
				start(SummaryActivity.class, null).get() };
		for (Activity screen : screens) {
			int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			// A null event is passed, so volume handling must rely on the key code alone, and true
			// means the key was consumed.
			assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
			assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
			assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}
}
