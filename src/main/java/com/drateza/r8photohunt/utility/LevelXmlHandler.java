/*
 * Builds the level list while a SAX parser streams the level file: a level element opens a new
 * Level, and each hit element is added to the newest one. Elements are matched by qName, and any
 * others, such as the root, are ignored.
 */
package com.drateza.r8photohunt.utility;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the level file: each level element names its two pictures and holds one hit element per
 * difference, a point and a radius in bitmap pixels.
 *
 * <pre>
 * &lt;levels&gt;
 *   &lt;level left="levels/1a.png" right="levels/1b.png"&gt;
 *     &lt;hit x="40" y="30" radius="15"/&gt;
 *   &lt;/level&gt;
 * &lt;/levels&gt;
 * </pre>
 */
public class LevelXmlHandler extends DefaultHandler {
	private final ArrayList<Level> levels = new ArrayList<Level>();

	public ArrayList<Level> getLevels() {
		return levels;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (qName.equals("level")) {
			levels.add(new Level(attributes.getValue("left"), attributes
					.getValue("right")));
		} else if (qName.equals("hit")) {
			// A hit before any level element makes this index -1 and throws; a missing x, y or
			// radius makes parseInt throw.
			Level level = levels.get(levels.size() - 1);
			level.hits.add(new Hit(level.hits.size(), Integer
					.parseInt(attributes.getValue("x")), Integer
					.parseInt(attributes.getValue("y")), Integer
					.parseInt(attributes.getValue("radius"))));
		}
	}
}
