/*
 * Checks the saved settings against their defaults, and the bundled level file against the parser,
 * without starting any activity.
 */
package com.drateza.r8photohunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drateza.r8photohunt.utility.GameSettings;
import com.drateza.r8photohunt.utility.Hit;
import com.drateza.r8photohunt.utility.Level;
import com.drateza.r8photohunt.utility.LevelXmlHandler;

import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class GameDataTest extends GameTest {

	@Test
	public void resetGameClearsTheRoundAndKeepsChoicesOrderAndHighScore() {
		context.getSharedPreferences("FIND_DIFF", 0).edit().putInt("HIGHSCORE", 90).commit();
		GameSettings.setRemainingTime(context, 1000);
		GameSettings.setLevelIndex(context, 3);
		GameSettings.setFoundHits(context, new ArrayList<>(Arrays.asList(0, 2)));
		GameSettings.setErrorsAllowed(context, 1);
		GameSettings.setHintCount(context, 0);
		GameSettings.setScore(context, 40);
		GameSettings.setSoundEnabled(context, false);
		GameSettings.setLevel(context, 3);
		GameSettings.setSavedLevelOrder(context, new ArrayList<>(Arrays.asList(2, 3, 1)));

		// Only the round's keys are removed, so each falls back to its default: 60000 from the
		// clock resource, position 1, no hits, 3 errors from the resource, 3 hints and a score of
		// 0.
		GameSettings.resetGame(context);

		assertEquals(60000, GameSettings.getRemainingTime(context));
		assertEquals(1, GameSettings.getLevelIndex(context));
		assertTrue(GameSettings.getFoundHits(context).isEmpty());
		assertEquals(3, GameSettings.getErrorsAllowed(context));
		assertEquals(3, GameSettings.getHintCount(context));
		assertEquals(0, GameSettings.getScore(context));
		// These values were set before the reset and survive it; the high score lives in a
		// separate preferences file that resetGame never touches.
		assertFalse(GameSettings.getSoundEnabled(context));
		assertEquals(3, GameSettings.getDefaultLevel(context));
		assertEquals(Arrays.asList(2, 3, 1), GameSettings.getSavedLevelOrder(context));
		assertEquals(90, context.getSharedPreferences("FIND_DIFF", 0).getInt("HIGHSCORE", 0));
	}

	@Test
	public void theLevelFileGivesEachPicturePairAndItsDifferences() throws Exception {
		LevelXmlHandler handler = new LevelXmlHandler();
		// The file named by the imageLocation string is read from assets and parsed into the
		// handler by the JDK's SAX parser.
		SAXParserFactory.newInstance().newSAXParser()
				.parse(context.getAssets().open(context.getString(R.string.imageLocation)), handler);
		ArrayList<Level> levels = handler.getLevels();
		assertEquals(3, levels.size());
		Level level = levels.get(1);
		assertEquals("levels/2a.png", level.getLeftImage());
		assertEquals("levels/2b.png", level.getRightImage());
		assertEquals(3, level.getHitCount());
		Hit hit = level.getHit(2);
		assertEquals(2, hit.getIndex());
		assertEquals(170, hit.getX());
		assertEquals(120, hit.getY());
		// The radius is 15: its edge is inside, a pixel beyond is not.
		assertEquals(null, level.findHit(170, 136, true));
		assertEquals(hit, level.findHit(170, 135, true));
	}
}
