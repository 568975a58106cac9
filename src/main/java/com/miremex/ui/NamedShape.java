/*
 * Named control point. A flag bit marks whether it has a shadow, and it can hold a ConnectorShape
 * that stands in for it when connectors are measured. Connector2.computeBounds uses that shadow
 * target in place of the shape when one is set.
 */
package com.miremex.ui;

import java.awt.Color;
import java.util.Set;

public class NamedShape extends ControlPoint
{
	public NamedShape(int line, int column, int id, String name, int x, int y, int halfWidth, int halfHeight, int shape, int bits, int hiddenLevel, int fontFlags, int textPosition, int textOptions, int boxWidth,
			int navigation, Color lineColor, Color highlightColor, FontSpec font, Color fillColor)
	{
		super(line, column, 10, id, x, y, halfWidth, halfHeight, shape, bits, hiddenLevel, fontFlags, textPosition, textOptions, boxWidth, navigation, lineColor, highlightColor, font, fillColor);
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public boolean hasShadow()
	{
		// True when bit 0 of bits is clear.
		return !BitUtils.testBit(bits, 0);
	}
	
	/**
	 * Returns null until setShadowTarget has been called. Connector2.computeBounds checks for null
	 * before using the result.
	 */
	public ConnectorShape getShadowTarget()
	{
		return shadowTarget;
	}
	
	/**
	 * This setter can only be called from inside the package, so the shadow link is set after
	 * construction rather than passed to the constructor.
	 */
	void setShadowTarget(ConnectorShape target)
	{
		this.shadowTarget = target;
	}
	
	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		super.describe(visited, buf);
		// Adds ",shadow" after the ControlPoint text when bit 0 of bits is clear.
		if (hasShadow())
			buf.append(",shadow");
	}
	
	private ConnectorShape shadowTarget = null;
	private final String name;
	
	public static final int BASE_LEVEL = 0;
	public static final int DEFAULT_LEVEL = 3;
}
