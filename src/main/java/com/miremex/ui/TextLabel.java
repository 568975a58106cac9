/*
 * Sketch object whose type is fixed in the constructor rather than passed in. All geometry and
 * styling go to ControlPoint, and only the text is kept here.
 */
package com.miremex.ui;

import java.awt.Color;

/**
 * Sketch object of type 12 that shows the output named by its text (a chart).
 */
public class TextLabel extends ControlPoint {

	private final String text;

	public TextLabel(int line, int column, int id, int x, int y, int halfWidth, int halfHeight, int shape, int bits, int hiddenLevel, int fontFlags,
			int textPosition, int textOptions, int boxWidth, int navigation, Color lineColor, Color highlightColor, FontSpec font, Color fillColor,
			String text) {
		// The type argument is always 12 for this class.
		super(line, column, 12, id, x, y, halfWidth, halfHeight, shape, bits, hiddenLevel, fontFlags, textPosition, textOptions, boxWidth, navigation,
				lineColor, highlightColor, font, fillColor);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
