/*
 * Holds a picture pair's asset paths, its differences in file order, and progress fields that
 * other code fills from the level database. The hits list is package-visible so LevelXmlHandler
 * can append to it while parsing; a hit's index equals its position in the list. findHit and
 * nextHint both scan in that order and share the found flags, so a hint takes the first difference
 * that no tap has claimed.
 */
package com.drateza.r8photohunt.utility;

import java.util.ArrayList;

/**
 * One picture pair with its differences, and the record stored for it in the level database.
 */
public class Level {
	private final String leftImage;
	private final String rightImage;
	final ArrayList<Hit> hits = new ArrayList<Hit>();
	private boolean completed;
	private boolean unlocked;
	private int bestTime;
	private String date;
	private int errors;

	Level(String leftImage, String rightImage) {
		this.leftImage = leftImage;
		this.rightImage = rightImage;
	}

	public String getLeftImage() {
		return leftImage;
	}

	public String getRightImage() {
		return rightImage;
	}

	public int getHitCount() {
		return hits.size();
	}

	public Hit getHit(int index) {
		return hits.get(index);
	}

	/**
	 * The unfound hit whose circle holds the bitmap point, or null. With markFound it is marked
	 * found, so the same spot scores only once.
	 */
	public Hit findHit(int x, int y, boolean markFound) {
		for (Hit hit : hits) {
			// Where circles overlap, the earliest unfound hit in list order wins.
			if (!hit.found && hit.contains(x, y)) {
				// With markFound false, this assigns false to a hit that is already unfound, so
				// the call only probes.
				hit.found = markFound;
				return hit;
			}
		}
		return null;
	}

	/**
	 * The first unfound hit, or null when all are found.
	 */
	public Hit nextHint(boolean markFound) {
		for (Hit hit : hits) {
			if (!hit.found) {
				hit.found = markFound;
				return hit;
			}
		}
		return null;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public int getBestTime() {
		return bestTime;
	}

	public void setBestTime(int bestTime) {
		this.bestTime = bestTime;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getErrors() {
		return errors;
	}

	public void setErrors(int errors) {
		this.errors = errors;
	}
}
