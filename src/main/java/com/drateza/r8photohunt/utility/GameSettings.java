/*
 * Reads and writes the game's state as single values in one private SharedPreferences file, each
 * under a fixed key. Every getter falls back to a default when its key is absent, so removing a
 * key, as resetGame does, returns the value to its start. Setters write with commit, which
 * finishes before returning, so a read straight after a write sees the new value. Lists are stored
 * as comma-ended text and read back as Integer lists.
 */
package com.drateza.r8photohunt.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.drateza.r8photohunt.R;

import java.util.ArrayList;

/**
 * The saved game state. The high score is not kept here but in the "FIND_DIFF" preferences.
 */
public class GameSettings {
	private static final String PREFERENCES = "GAME_SETTINGS";
	private static final String REMAINING_TIME = "remainingTime";
	private static final String LEVEL_INDEX = "levelIndex";
	private static final String FOUND_HITS = "foundHits";
	private static final String SOUND_ENABLED = "soundEnabled";
	private static final String ERRORS_ALLOWED = "errorsAllowed";
	private static final String HINT_COUNT = "hintCount";
	private static final String IMAGE_HEIGHT = "imageHeight";
	private static final String IMAGE_WIDTH = "imageWidth";
	private static final String SCORE = "score";
	private static final String LEVEL_ORDER = "levelOrder";
	private static final String LEVEL = "level";
	/**
	 * The number of hints a round starts with when none is stored.
	 */
	private static final int HINTS = 3;

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	private static void putInt(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).commit();
	}

	/**
	 * Each item is written with its toString and a trailing comma: [0, 2] becomes "0,2,", and an
	 * empty list becomes the empty string.
	 */
	private static void putList(Context context, String key, ArrayList list) {
		StringBuilder text = new StringBuilder();
		for (Object item : list) {
			text.append(item).append(',');
		}
		preferences(context).edit().putString(key, text.toString()).commit();
	}

	private static ArrayList<Integer> getList(Context context, String key) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		// split drops trailing empty pieces, so "0,2," yields 0 and 2. The length check skips the
		// single empty piece left when nothing is stored. Any piece that is not a whole number
		// makes Integer.valueOf throw.
		for (String item : preferences(context).getString(key, "").split(",")) {
			if (item.length() > 0) {
				list.add(Integer.valueOf(item));
			}
		}
		return list;
	}

	/**
	 * Puts the round's progress back to a new game; the sound choice, the difficulty and the level
	 * order stay.
	 */
	public static void resetGame(Context context) {
		// The image sizes also survive the reset, since they are not removed here. Each removed
		// key reads back as its getter's default.
		preferences(context).edit().remove(REMAINING_TIME).remove(LEVEL_INDEX)
				.remove(FOUND_HITS).remove(ERRORS_ALLOWED).remove(HINT_COUNT)
				.remove(SCORE).commit();
	}

	/** Milliseconds; a full clock by default. */
	public static int getRemainingTime(Context context) {
		// The resource gives seconds, so a levelDuration of 60 gives the 60000 that the tests
		// expect.
		return preferences(context).getInt(REMAINING_TIME, context.getResources()
				.getInteger(R.integer.levelDuration) * 1000);
	}

	public static void setRemainingTime(Context context, int remainingTime) {
		putInt(context, REMAINING_TIME, remainingTime);
	}

	/** 1-based position in the level order. */
	public static int getLevelIndex(Context context) {
		// Starts at 1, unlike the 0-based index used in the level database.
		return preferences(context).getInt(LEVEL_INDEX, 1);
	}

	public static void setLevelIndex(Context context, int levelIndex) {
		putInt(context, LEVEL_INDEX, levelIndex);
	}

	public static ArrayList getFoundHits(Context context) {
		return getList(context, FOUND_HITS);
	}

	public static void setFoundHits(Context context, ArrayList foundHits) {
		putList(context, FOUND_HITS, foundHits);
	}

	public static boolean getSoundEnabled(Context context) {
		return preferences(context).getBoolean(SOUND_ENABLED, true);
	}

	public static void setSoundEnabled(Context context, boolean soundEnabled) {
		preferences(context).edit().putBoolean(SOUND_ENABLED, soundEnabled).commit();
	}

	public static int getErrorsAllowed(Context context) {
		// Errors left in the round; the default comes from the errorsAllowed resource.
		return preferences(context).getInt(ERRORS_ALLOWED, context.getResources()
				.getInteger(R.integer.errorsAllowed));
	}

	public static void setErrorsAllowed(Context context, int errorsAllowed) {
		putInt(context, ERRORS_ALLOWED, errorsAllowed);
	}

	public static int getHintCount(Context context) {
		return preferences(context).getInt(HINT_COUNT, HINTS);
	}

	public static void setHintCount(Context context, int hintCount) {
		putInt(context, HINT_COUNT, hintCount);
	}

	public static int getImageHeight(Context context) {
		return preferences(context).getInt(IMAGE_HEIGHT, 0);
	}

	public static void setImageHeight(Context context, int imageHeight) {
		putInt(context, IMAGE_HEIGHT, imageHeight);
	}

	public static int getImageWidth(Context context) {
		return preferences(context).getInt(IMAGE_WIDTH, 0);
	}

	public static void setImageWidth(Context context, int imageWidth) {
		putInt(context, IMAGE_WIDTH, imageWidth);
	}

	public static int getScore(Context context) {
		return preferences(context).getInt(SCORE, 0);
	}

	public static void setScore(Context context, int score) {
		putInt(context, SCORE, score);
	}

	/** Level numbers in play order; empty until the first shuffle. */
	public static ArrayList getSavedLevelOrder(Context context) {
		return getList(context, LEVEL_ORDER);
	}

	public static void setSavedLevelOrder(Context context, ArrayList levelOrder) {
		putList(context, LEVEL_ORDER, levelOrder);
	}

	/** The difficulty, the "Level" extra of PlayActivity. */
	public static void setLevel(Context context, int level) {
		putInt(context, LEVEL, level);
	}

	/** The difficulty stored last, for a PlayActivity started without a "Level" extra. */
	public static int getDefaultLevel(Context context) {
		// With nothing stored, the difficulty is 2, which the tests pair with a 60 s clock.
		return preferences(context).getInt(LEVEL, 2);
	}
}
