/*
 * Drives PlayActivity from Home's medium button and checks the round through its fields, views,
 * saved settings and the sounds created. Each test starts from fresh preferences and the bundled
 * three-level file, so counts such as 3 differences and 10 points per find hold throughout.
 */
package com.drateza.r8photohunt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.drateza.r8photohunt.storage.LevelRecordStore;
import com.drateza.r8photohunt.utility.GameSettings;
import com.drateza.r8photohunt.utility.Hit;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PlayActivityTest extends GameTest {

	@Test
	public void newGameStartsTheFirstPictureOfAFreshOrderWithAFullClock() {
		PlayActivity play = newGame().get();
		assertEquals(1, GameSettings.getLevelIndex(context));
		assertEquals(3, play.savedLevelOrder.size());
		// The order holds 1-based level numbers, so one is subtracted to index the levels list.
		assertEquals(play.levels.get((Integer) play.savedLevelOrder.get(0) - 1), play.currentLevel);
		assertEquals(60000, play.progressBar.getMax());
		// Setup may already have cost a tick, hence the margin below 60000.
		assertTrue(play.remainingTime > 59000);
		assertEquals("score : 0", text(play, R.id.scoreCount));
		assertEquals("found : 0/3", text(play, R.id.hitCount));
		assertEquals("3", text(play, R.id.hintCount));
		assertTrue(sounds().contains(R.raw.ready_go));
	}

	@Test
	public void aTouchIsMappedToBitmapPixelsAndScoresADifferenceOnce() {
		PlayActivity play = newGame().get();
		Hit hit = play.currentLevel.getHit(1);
		// The right picture's listener, with the view 1.6 times the bitmap's width.
		touch(play.findViewById(R.id.gameimage2), hit.getX() * 1.6f, hit.getY() * play.imageHeight / 150f);
		assertEquals(Arrays.asList(1), play.foundHits);
		assertEquals(10, play.score);
		assertEquals("found : 1/3", text(play, R.id.hitCount));
		// One found difference adds one marker to each picture's layout, and the newest marker is
		// the last child.
		assertEquals(3, play.leftLayout.getChildCount());
		assertEquals(3, play.rightLayout.getChildCount());
		RelativeLayout.LayoutParams marker = (RelativeLayout.LayoutParams) play.rightLayout.getChildAt(2)
				.getLayoutParams();
		// The marker sits 20 px left of the touch x, in view pixels.
		assertEquals((int) (hit.getX() * 1.6f) - 20, marker.leftMargin);
		int sound = sounds().get(sounds().size() - 1);
		assertTrue(sound >= R.raw.sucess1 && sound <= R.raw.sucess9 || sound == R.raw.sucess10);

		// The same spot again is a miss.
		touchHit(play, hit);
		assertEquals(10, play.score);
		assertEquals(1, play.foundHits.size());
		assertEquals(2, play.errorsAllowed);
	}

	@Test
	public void aWrongTapCostsAnErrorAndFiveSeconds() {
		PlayActivity play = newGame().get();
		int before = play.remainingTime;
		// The point is taken to lie inside no difference of the first picture.
		touch(play.findViewById(R.id.gameimage1), 300, 5);
		frame(play);
		assertEquals(2, play.errorsAllowed);
		assertEquals(View.VISIBLE, play.errorImage1.getVisibility());
		assertEquals(View.VISIBLE, play.errorImage2.getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) play.errorImage2.getLayoutParams();
		assertEquals(300 - play.errorImage1.getWidth() / 2, params.leftMargin);
		// The 5000 ms penalty, plus up to half a second of ticking.
		assertTrue(play.remainingTime <= before - 5000 && play.remainingTime > before - 5500);
		assertTrue(sounds().contains(R.raw.error));
		assertTrue(play.foundHits.isEmpty());
		idle(1000);
		// A second later, the next frame finds the animation over and the image hidden.
		frame(play);
		assertEquals(View.INVISIBLE, play.errorImage1.getVisibility());
	}

	@Test
	public void aHintMarksTheNextUnfoundDifferenceUntilNoneAreLeft() {
		PlayActivity play = newGame().get();
		touchHit(play, play.currentLevel.getHit(0));
		play.findViewById(R.id.imgHint).performClick();
		// The tap took difference 0, so the hint takes difference 1, the first unfound one, and
		// both are saved; the left layout gains one more marker than after a single find.
		assertEquals(Arrays.asList(0, 1), play.foundHits);
		assertEquals("2", text(play, R.id.hintCount));
		assertEquals(Arrays.asList(0, 1), GameSettings.getFoundHits(context));
		assertEquals(2, GameSettings.getHintCount(context));
		assertEquals(4, play.leftLayout.getChildCount());

		play.hintCount = 0;
		play.findViewById(R.id.imgHint).performClick();
		assertEquals(2, play.foundHits.size());
		assertEquals(0, play.hintCount);
	}

	@Test
	public void soundCanBeSwitchedOff() {
		PlayActivity play = newGame().get();
		play.findViewById(R.id.imgSound).performClick();
		assertFalse(GameSettings.getSoundEnabled(context));
		int played = players.size();
		touchHit(play, play.currentLevel.getHit(0));
		assertEquals(1, play.foundHits.size());
		// No new MediaPlayer was created for the find, so no sound played.
		assertEquals(played, players.size());
		play.findViewById(R.id.imgSound).performClick();
		assertTrue(GameSettings.getSoundEnabled(context));
	}

	@Test
	public void theCountdownWarnsOnceAndEndsTheGameAtZero() {
		PlayActivity play = newGame().get();
		// After 41 s of a 60 s clock, under 20 s remain, and the bar shows the remaining
		// milliseconds.
		idle(41000);
		assertTrue(play.remainingTime < 20000);
		assertEquals(play.remainingTime, play.progressBar.getProgress());
		idle(5000);
		// The warning sounds once, even though the clock stays under 20 s for many ticks.
		assertEquals(1, Collections.frequency(sounds(), R.raw.hurry_up));
		touchHit(play, play.currentLevel.getHit(0));
		// 41 + 5 + 15 = 61 s passes the full minute, so time runs out, and the summary carries the
		// single find's 10 points.
		idle(15000);
		assertTrue(sounds().contains(R.raw.time_over));
		Intent summary = shadowOf(play).getNextStartedActivity();
		assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
		assertEquals(10, summary.getIntExtra("score", 0));
		assertTrue(play.isFinishing());
	}

	@Test
	public void storedRecordsCompleteAndUnlockLevelsInOrder() {
		// A record for level 0 marks it completed; unlocking reaches one level past the last
		// completed one, and no further.
		LevelRecordStore.saveRecord(context, 0, "01.02.2026", 12, 1);
		PlayActivity play = newGame().get();
		assertTrue(play.levels.get(0).isCompleted());
		assertTrue(play.levels.get(0).isUnlocked());
		assertEquals(12, play.levels.get(0).getBestTime());
		assertEquals("01.02.2026", play.levels.get(0).getDate());
		assertEquals(1, play.levels.get(0).getErrors());
		assertFalse(play.levels.get(1).isCompleted());
		assertTrue(play.levels.get(1).isUnlocked());
		assertFalse(play.levels.get(2).isUnlocked());
	}

	@Test
	public void theDifficultyScalesTheClock() {
		// Difficulty maps to the clock as 1 to 90 s, 2 to 60 s and 3 to 30 s; with the extra
		// present, each start begins a full clock.
		int[][] cases = { { 1, 90000 }, { 2, 60000 }, { 3, 30000 } };
		for (int[] c : cases) {
			PlayActivity play = start(PlayActivity.class,
					new Intent(context, PlayActivity.class).putExtra("Level", c[0])).get();
			assertEquals(c[1], play.levelDuration);
			assertTrue(play.remainingTime > c[1] - 1000 && play.remainingTime <= c[1]);
		}
		// Without the extra, the stored difficulty and the stored time are used as they are.
		GameSettings.setLevel(context, 3);
		GameSettings.setRemainingTime(context, 20000);
		PlayActivity play = start(PlayActivity.class, new Intent(context, PlayActivity.class)).get();
		assertEquals(30000, play.levelDuration);
		assertTrue(play.remainingTime > 19000 && play.remainingTime <= 20000);
	}

	@Test
	public void generateRandomOrderGivesAPermutationAndKeepsIt() {
		PlayActivity play = newGame().get();
		// Generating also saves the order, replacing the running game's savedLevelOrder.
		int[] order = play.generateRandomOrder(null, 1, 6);
		int[] sorted = order.clone();
		Arrays.sort(sorted);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, sorted);
		assertArrayEquals(order, play.toIntArray(null, play.savedLevelOrder));
	}
}
