/*
 * Holds one difference of a level as a circle and tells whether a point lies inside it. The found
 * flag is package-visible so that Level can test and set it while searching.
 */
package com.drateza.r8photohunt.utility;

/**
 * One difference of a level: a circle in bitmap pixels, at position index in its level.
 */
public class Hit {
	private final int index;
	private final int x;
	private final int y;
	private final int radius;
	boolean found;

	Hit(int index, int x, int y, int radius) {
		this.index = index;
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	public int getIndex() {
		return index;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setFound(boolean found) {
		this.found = found;
	}

	boolean contains(int pointX, int pointY) {
		int dx = pointX - x;
		int dy = pointY - y;
		// Compares squared distances so no square root is needed: from centre (170,120) with
		// radius 15, the point (170,135) gives 225 <= 225, but (170,136) gives 256.
		return dx * dx + dy * dy <= radius * radius;
	}
}
