/*
 * Sketch object that adds a name and a text to the shared ControlPoint geometry and styling. It
 * passes the type number through unchanged, so the caller chooses it.
 */
package com.miremex.ui;

import java.awt.Color;

/**
 * Sketch object of types 30 to 32 (a drawing or picture), with its name and text.
 */
public class ObjectShape extends ControlPoint {

	private final String name;
	private final String text;

	public ObjectShape(int line, int column, int type, int id, String name, int x, int y, int halfWidth, int halfHeight, int shape, int bits,
			int hiddenLevel, int fontFlags, int textPosition, int textOptions, int boxWidth, int navigation, Color lineColor, Color highlightColor,
			FontSpec font, Color fillColor, String text) {
		// All position, size and style values go straight to ControlPoint; only the name and text
		// are stored here.
		super(line, column, type, id, x, y, halfWidth, halfHeight, shape, bits, hiddenLevel, fontFlags, textPosition, textOptions, boxWidth,
				navigation, lineColor, highlightColor, font, fillColor);
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}
