/*
 * Control point that adds a kind code and a text string. Every geometry and style argument is
 * passed straight to ControlPoint.
 */
package com.miremex.ui;

import java.awt.Color;

public class TextShape extends ControlPoint
{
	public TextShape(int line, int column, int id, int kind, int x, int y, int halfWidth, int halfHeight, int shape, int bits, int hiddenLevel, int fontFlags, int textPosition, int textOptions, int boxWidth,
			int navigation, Color lineColor, Color highlightColor, FontSpec font, Color fillColor, String text)
	{
		super(line, column, 12, id, x, y, halfWidth, halfHeight, shape, bits, hiddenLevel, fontFlags, textPosition, textOptions, boxWidth, navigation, lineColor, highlightColor, font, fillColor);
		// The kind is stored as given and is not checked against DEFAULT_KIND or ALT_KIND.
		this.kind = kind;
		this.text = text;
	}
	
	public int getKind()
	{
		return kind;
	}
	
	public String getText()
	{
		return text;
	}
	
	public static final int DEFAULT_KIND = 4;
	public static final int ALT_KIND = 5;
	
	private final int kind;
	private final String text;
}
