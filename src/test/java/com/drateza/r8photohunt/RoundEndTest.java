/*
 * Plays pictures to the end through taps and looper time, then checks the records stored in the
 * level database, the move to the next picture, and the end of the game. The clock is advanced
 * before clearing, so the elapsed seconds become the stored best time.
 */
package com.drateza.r8photohunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.drateza.r8photohunt.database.LevelDatabase;
import com.drateza.r8photohunt.storage.LevelRecordStore;
import com.drateza.r8photohunt.utility.GameSettings;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class RoundEndTest extends GameTest {

	/** Finds every difference of the current picture and lets the last marker's animation end. */
	static void clearPicture(PlayActivity play) {
		for (int i = 0; i < play.hitTotal; i++) {
			touchHit(play, play.currentLevel.getHit(i));
		}
		// Drawing starts the last marker's animation, the 600 ms let it run out, and a second
		// frame ends it.
		frame(play);
		idle(600);
		frame(play);
	}

	int storedBestTime(int index) {
		LevelDatabase database = new LevelDatabase(context);
		// open must come first, because queryLevel reads through the database that open sets; the
		// level is assumed to have a row.
		database.open();
		Cursor cursor = database.queryLevel(index);
		int duration = cursor.getInt(cursor.getColumnIndex("duration"));
		database.close();
		return duration;
	}

	@Test
	public void aClearedPictureStoresItsRecordAndTheNextPictureFollows() {
		ActivityController<PlayActivity> controller = newGame();
		PlayActivity play = controller.get();
		idle(20000);
		clearPicture(play);
		// The 20 s of idling before the finds are stored as a duration of 20.
		assertEquals(20, storedBestTime(0));
		Intent next = shadowOf(play).getNextStartedActivity();
		assertEquals(NextGameActivity.class.getName(), next.getComponent().getClassName());

		// The next-level screen's button brings the game back, as Android orders it.
		controller.pause().stop();
		Activity nextScreen = start(NextGameActivity.class, next).get();
		nextScreen.findViewById(R.id.btnNext).performClick();
		assertTrue(nextScreen.isFinishing());
		controller.restart();
		// The result arrives between restart and resume, the point at which the activity handles
		// it.
		shadowOf(play).receiveResult(next, Activity.RESULT_CANCELED, null);
		controller.resume();
		idle(0);
		assertEquals(2, play.levelIndex);
		assertEquals(play.levels.get((Integer) play.savedLevelOrder.get(1) - 1), play.currentLevel);
		// Three finds at 10 points each.
		assertEquals(30, play.score);
		assertEquals("3", text(play, R.id.hintCount));
		assertEquals("found : 0/3", text(play, R.id.hitCount));

		// One clock runs, from full time.
		idle(45000);
		assertNull(shadowOf(play).getNextStartedActivity());
		// 45 s taken from a full 60 s leaves 15 s; a second clock, or one carried over from the
		// first picture, would have ended the game.
		assertTrue(play.remainingTime > 14000 && play.remainingTime <= 15000);
	}

	@Test
	public void theLastPictureEndsTheGameWithItsScore() {
		HomeActivity home = org.robolectric.Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(R.id.btnMedium).performClick();
		// Set after Home's click and before PlayActivity starts, so the game opens at position 3,
		// the last of three.
		GameSettings.setLevelIndex(context, 3);
		PlayActivity play = start(PlayActivity.class, shadowOf(home).getNextStartedActivity()).get();
		clearPicture(play);
		assertTrue(sounds().contains(R.raw.congratulation));
		Intent summary = shadowOf(play).getNextStartedActivity();
		assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
		assertEquals(30, summary.getIntExtra("score", 0));
		assertTrue(play.isFinishing());
	}

	@Test
	public void aRecordIsReplacedOnlyByATimeNotWorse() {
		LevelRecordStore.saveRecord(context, 0, "01.01.2026", 10, 0);
		PlayActivity play = newGame().get();
		idle(20000);
		clearPicture(play);
		// 20 s is worse than the stored 10, so the record stays.
		assertEquals(10, storedBestTime(0));

		LevelRecordStore.saveRecord(context, 0, "01.01.2026", 30, 0);
		play = newGame().get();
		idle(20000);
		touch(play.findViewById(R.id.gameimage1), 300, 5);
		clearPicture(play);
		// The wrong tap's 5 s penalty counts: 20 + 5 = 25 beats 30, so it replaces the record,
		// along with one error.
		assertEquals(25, storedBestTime(0));
		assertEquals(1, play.levels.get(0).getErrors());
	}
}
