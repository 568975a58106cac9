/*
 * Control point that also carries a name, a list of items and view offsets with a scale. Geometry
 * and style go to ControlPoint unchanged, and bit 6 of the inherited bits says whether it is
 * labeled.
 */
package com.miremex.ui;

import java.awt.Color;
import java.util.List;
import java.util.Set;

public final class LabeledGroup extends ControlPoint
{
	public LabeledGroup(int line, int column, int id, int x, int y, int halfWidth, int halfHeight, int shape, int bits, int hiddenLevel, int fontFlags, int textPosition, int textOptions, int boxWidth, int navigation,
			Color lineColor, Color highlightColor, FontSpec font, Color fillColor, String name, List<LiteralNode> items, double offsetX, double offsetY, double zoom)
	{
		// The items list is stored as given, and this constructor does not set the parent of any
		// item.
		super(line, column, 12, id, x, y, halfWidth, halfHeight, shape, bits, hiddenLevel, fontFlags, textPosition, textOptions, boxWidth, navigation, lineColor, highlightColor, font, fillColor);
		this.name = name;
		this.items = items;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.scale = zoom;
	}

	public String getName()
	{
		return name;
	}

	public List<LiteralNode> getItems()
	{
		return items;
	}

	public double getOffsetX()
	{
		return offsetX;
	}

	public double getOffsetY()
	{
		return offsetY;
	}

	public double getScale()
	{
		return scale;
	}

	public boolean isLabeled()
	{
		// True when bit 6 of bits is set, per BitUtils.testBit.
		return BitUtils.testBit(bits, 6);
	}
	
	/**
	 * Adds ",labeled" after the text that ControlPoint writes, only when isLabeled is true.
	 */
	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		super.describe(visited, buf);
		if (isLabeled())
			buf.append(",labeled");
	}

	private final String name;
	private final List<LiteralNode> items;
	private final double offsetX, offsetY, scale;
}
