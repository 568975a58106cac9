/*
 * Holds one connector between two elements of a group, named by their ids, with its bend points
 * and its drawing style. The getters decode packed integers into width, polarity and style flags.
 * computeBounds turns the connector into a rectangle. It looks up both endpoints in the parent
 * ElementGroup, swaps a NamedShape for its shadow target when one is set, and then grows the
 * rectangle over the source centre, every bend point and the target centre. The point list is
 * stored by reference and read on each call, so computeBounds sees any later changes to it.
 */
package com.miremex.ui;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

public class Connector2 extends BoundedElement
{
	/**
	 * The sourceSide, weight and targetSide arguments are kept as sourceOffset, passed to super,
	 * and kept as targetOffset. targetOffset is later split by getPolarity, isPolarityAtEnd and
	 * isPolarityMirrored.
	 */
	public Connector2(int line, int column, int type, int sourceId, int targetId, int sourceSide, int weight, int targetSide, int lineWidth, int flags, int options, int arrowSize, Color color,
			FontSpec font, Color primaryColor, int level, List<Point> points)
	{
		super(line, column, 1, type, weight);
		this.sourceIndex = sourceId;
		this.targetIndex = targetId;
		this.sourceOffset = sourceSide;
		this.targetOffset = targetSide;
		this.lineWidth = lineWidth;
		this.flags = flags;
		this.styleFlags = options;
		this.arrowSize = arrowSize;
		this.color = color;
		this.font = font;
		this.borderColor = primaryColor;
		this.zOrder = level;
		this.points = points;
	}

	public int getSourceIndex()
	{
		return sourceIndex;
	}

	public int getTargetIndex()
	{
		return targetIndex;
	}

	public int getSourceOffset()
	{
		return sourceOffset;
	}

	public int getTargetOffset()
	{
		return targetOffset;
	}

	public int getLineWidth()
	{
		// Above 10 only the last digit counts: 23 gives 3 and 17 gives 7. Exactly 10 is not above
		// 10, so it returns 10.
		return lineWidth > 10 ? lineWidth % 10 : lineWidth;
	}

	/**
	 * The thickness code as written: above 10 its last digit is the line width.
	 */
	public int getThicknessCode()
	{
		return lineWidth;
	}

	/**
	 * The polarity character ('+', '-', 'S', 'O', ...), 0 for none; the bits above it place the
	 * sign.
	 */
	public int getPolarity()
	{
		return targetOffset & 0xff;
	}

	public boolean isPolarityAtEnd()
	{
		return BitUtils.testBit(targetOffset, 8);
	}

	public boolean isPolarityMirrored()
	{
		return BitUtils.testBit(targetOffset, 9);
	}

	/**
	 * Whether the link carries a delay mark.
	 */
	public boolean isDelayed()
	{
		// Any nonzero styleFlags counts, so a connector whose head, dashed or filled bit is set
		// also reports itself as delayed.
		return styleFlags != 0;
	}

	public int getFlags()
	{
		return flags;
	}

	public boolean isHidden()
	{
		return BitUtils.testBit(flags, 0);
	}

	public boolean isHeadShown()
	{
		return BitUtils.testMask(styleFlags, 1);
	}

	/**
	 * Like isHeadShown and isFilled, this tests one bit of styleFlags: 1 for the head, 64 for
	 * dashes and 128 for fill.
	 */
	public boolean isDashed()
	{
		return BitUtils.testMask(styleFlags, 64);
	}

	public boolean isFilled()
	{
		return BitUtils.testMask(styleFlags, 128);
	}

	public boolean isVisible()
	{
		// This reads the inherited thirdValue, not this class's flags, which isHidden tests
		// instead.
		return BitUtils.testMask(thirdValue, 32) == false;
	}

	public int getArrowSize()
	{
		return arrowSize;
	}

	public Color getColor()
	{
		return color;
	}

	public boolean hasColor()
	{
		return color != null;
	}

	public FontSpec getFont()
	{
		return font;
	}

	public Color getBorderColor()
	{
		return borderColor;
	}

	public int getZOrder()
	{
		return zOrder;
	}

	public List<Point> getPoints()
	{
		return points;
	}

	@Override
	public Rectangle computeBounds(Rectangle dest)
	{
		// The source must resolve to a ControlPoint. A NamedShape with a shadow target is replaced
		// by that target, so the bounds start at the shadow's centre.
		ControlPoint src, tgt;
		try
		{
			src = (ControlPoint) ((ElementGroup) getParent()).getElementById(sourceIndex);
			if (src instanceof NamedShape)
			{
				ControlPoint tmp = ((NamedShape) src).getShadowTarget();
				if (tmp != null)
					src = tmp;
			}
		}
		catch (Exception e)
		{
			// Any failure in the lookup or the casts, including a parent that is not an
			// ElementGroup, is rethrown as a RuntimeException. Its message names the missing id,
			// the group name and secondValue.
			throw new RuntimeException(String.format(ConverterMessages.elementNotFound, sourceIndex, ((ElementGroup) getParent()).getName(), secondValue));
		}
		try
		{
			tgt = (ControlPoint) ((ElementGroup) getParent()).getElementById(targetIndex);
			if (tgt instanceof NamedShape)
			{
				ControlPoint tmp = ((NamedShape) tgt).getShadowTarget();
				if (tmp != null)
					tgt = tmp;
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(String.format(ConverterMessages.elementNotFound, targetIndex, ((ElementGroup) getParent()).getName(), secondValue));
		}
		// A null source gives no bounds and returns null, but a null target is allowed and only
		// the points are used.
		if (src == null)
			return null;
		if (dest == null)
			dest = new Rectangle();
		// The rectangle starts as 1×1 at the source centre and is only grown from there, so the
		// dest it was given loses its old bounds.
		dest.setBounds(src.centerX, src.centerY, 1, 1);
		// With exactly one bend point and two endpoints that are not connector shapes, the three
		// points are added in one call. In every other case each point is added in turn and then
		// the target if it exists. For source (0,0), point (5,8) and target (10,2), both paths
		// grow the rectangle to cover x 0..10 and y 0..8.
		if (points.size() == 1 && tgt != null && !(src instanceof ConnectorShape) && !(tgt instanceof ConnectorShape))
			expandBounds(dest, src.centerX, src.centerY, points.get(0).x, points.get(0).y, tgt.centerX, tgt.centerY);
		else
		{
			for (Point p : points)
				expandBounds(dest, p.x, p.y);
			if (tgt != null)
				expandBounds(dest, tgt.centerX, tgt.centerY);
		}
		return dest;
	}

	/**
	 * Grows bounds to cover three points by calling the two-coordinate overload once for each
	 * point.
	 */
	private static void expandBounds(Rectangle bounds, int x1, int y1, int x2, int y2, int x3, int y3)
	{
		expandBounds(bounds, x1, y1);
		expandBounds(bounds, x2, y2);
		expandBounds(bounds, x3, y3);
	}
	
	private final int sourceIndex, targetIndex, sourceOffset, targetOffset, lineWidth, flags, styleFlags, arrowSize;
	private final Color color, borderColor;
	private final FontSpec font;
	private final int zOrder;
	private final List<Point> points;
}
