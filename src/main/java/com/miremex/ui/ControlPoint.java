/*
 * Holds the decoded numbers of a box-shaped sketch object and turns its centre and half sizes into
 * a bounding rectangle. Type, id and hidden level go to the superclass. All other numbers are
 * final ints here, and the colours and font are references that may be null. Subclasses read the
 * protected fields directly.
 */
package com.miremex.ui;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Set;

/**
 * A sketch object drawn as a box: its type and id, centre, half width and half height, shape and
 * flag bits, hidden level, font flags, text position, the two navigation values, its colours and
 * font. A colour or font left out is null.
 */
public abstract class ControlPoint extends BoundedElement {

	/**
	 * The stored point is the box centre, not a corner; computeBounds turns it into a rectangle.
	 */
	protected final int centerX;
	protected final int centerY;
	protected final int halfWidth;
	protected final int halfHeight;
	/**
	 * The shape code; bit 5 marks a valve joined to the variable after it.
	 */
	protected final int shape;
	/**
	 * The flag bits of the object.
	 */
	protected final int bits;
	/**
	 * Zero means the object gives no font of its own; any other value turns on name, size and
	 * style together.
	 */
	protected final int fontFlags;
	protected final int textPosition;
	protected final int textOptions;
	protected final int boxWidth;
	protected final int navigation;
	private final Color lineColor;
	private final Color highlightColor;
	private final FontSpec font;
	private final Color fillColor;

	public ControlPoint(int line, int column, int type, int id, int x, int y, int halfWidth, int halfHeight, int shape, int bits, int hiddenLevel,
			int fontFlags, int textPosition, int textOptions, int boxWidth, int navigation, Color lineColor, Color highlightColor, FontSpec font,
			Color fillColor) {
		super(line, column, type, id, hiddenLevel);
		this.centerX = x;
		this.centerY = y;
		this.halfWidth = halfWidth;
		this.halfHeight = halfHeight;
		this.shape = shape;
		this.bits = bits;
		this.fontFlags = fontFlags;
		this.textPosition = textPosition;
		this.textOptions = textOptions;
		this.boxWidth = boxWidth;
		this.navigation = navigation;
		this.lineColor = lineColor;
		this.highlightColor = highlightColor;
		this.font = font;
		this.fillColor = fillColor;
	}

	/**
	 * Type and id are kept in the inherited firstValue and secondValue; these two getters give
	 * them their meaning.
	 */
	public int getType() {
		return firstValue;
	}

	public int getId() {
		return secondValue;
	}

	public int getX() {
		return centerX;
	}

	public int getY() {
		return centerY;
	}

	public int getHalfWidth() {
		return halfWidth;
	}

	public int getHalfHeight() {
		return halfHeight;
	}

	public int getShape() {
		return shape;
	}

	public int getBits() {
		return bits;
	}

	public int getFontFlags() {
		return fontFlags;
	}

	public int getTextPosition() {
		return textPosition;
	}

	public int getTextOptions() {
		return textOptions;
	}

	public int getBoxWidth() {
		return boxWidth;
	}

	public int getNavigation() {
		return navigation;
	}

	public Color getLineColor() {
		return lineColor;
	}

	/**
	 * A null colour means the file gave none, so callers test this before using getLineColor.
	 */
	public boolean hasLineColor() {
		return lineColor != null;
	}

	public Color getHighlightColor() {
		return highlightColor;
	}

	public boolean hasHighlightColor() {
		return highlightColor != null;
	}

	public FontSpec getFont() {
		return font;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public boolean hasFillColor() {
		return fillColor != null;
	}

	/**
	 * Whether the object gives its own font name; the font flags say so for name, size and style
	 * at once.
	 */
	public boolean hasFontName() {
		return fontFlags != 0;
	}

	/**
	 * This is the same test as hasFontName: one non-zero flag value answers all three questions.
	 */
	public boolean hasFontSize() {
		return fontFlags != 0;
	}

	public boolean hasFontStyle() {
		return fontFlags != 0;
	}

	/**
	 * The box around the centre.
	 */
	@Override
	public Rectangle computeBounds(Rectangle result) {
		// A null result gets a new Rectangle; passing one in lets the caller reuse it.
		if (result == null) {
			result = new Rectangle();
		}
		// A centre of (100,50) with half sizes 20 and 10 gives x 80, y 40, width 40 and height 20.
		result.setBounds(centerX - halfWidth, centerY - halfHeight, 2 * halfWidth, 2 * halfHeight);
		return result;
	}

	/**
	 * Written as type,id,x,y,half width,half height,shape,bits.
	 */
	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		// Only these eight numbers are written; the colours, font and text settings are left out.
		out.append(firstValue).append(',').append(secondValue).append(',').append(centerX).append(',').append(centerY).append(',')
				.append(halfWidth).append(',').append(halfHeight).append(',').append(shape).append(',').append(bits);
	}
}
