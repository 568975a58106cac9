/*
 * A control point built with the fixed code 11 that can link to one NamedShape. When either end of
 * a Connector2 is of this type, its bounds are grown point by point rather than through the
 * combined three-point call.
 */
package com.miremex.ui;

import java.awt.Color;

/**
 * Control point passing code 11 to ControlPoint.
 */
public class ConnectorShape extends ControlPoint
{
	public ConnectorShape(int line, int column, int id, int x, int y, int halfWidth, int halfHeight, int shape, int bits, int hiddenLevel, int fontFlags, int textPosition, int textOptions, int boxWidth, int navigation,
			Color lineColor, Color highlightColor, FontSpec font, Color fillColor)
	{
		super(line, column, 11, id, x, y, halfWidth, halfHeight, shape, bits, hiddenLevel, fontFlags, textPosition, textOptions, boxWidth, navigation, lineColor, highlightColor, font, fillColor);
	}

	public NamedShape getTarget()
	{
		return target;
	}

	/**
	 * Package-private, so only this package can link a target; passing null clears the link.
	 */
	void setTarget(NamedShape target)
	{
		this.target = target;
	}

	/**
	 * Stays null until setTarget is called from this package.
	 */
	private NamedShape target = null;
}
