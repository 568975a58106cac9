/*
 * Stores a named, optionally subscripted curve. It has an optional start and end point, optional
 * control points and a required list of points, and describe writes all of these out as text. The
 * second constructor builds only the point list, from a flat coordinate list in which all x values
 * come before all y values, and leaves start, end and controls null.
 */
package com.miremex.ui;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Curve extends ItemGroup
{
	public Curve(int line, int column, String name, List<LiteralNode> items, List<List<LiteralNode>> exceptions, Point2D.Double start, Point2D.Double end, List<Point2D.Double> controls,
			List<Point2D.Double> points)
	{
		super(line, column, name, items, exceptions);
		this.start = start;
		this.end = end;
		this.controls = controls;
		this.points = points;
	}

	public Curve(int line, int column, String name, List<LiteralNode> items, List<List<LiteralNode>> exceptions, List<Double> coordinates)
	{
		this(line, column, name, items, exceptions, null, null, null, toPoints(coordinates));
	}

	/**
	 * The first half of the list holds x values and the second half y values. For [1, 2, 3, 4], n
	 * is 2, which gives (1,3) and (2,4). With an odd size, integer division leaves the last value
	 * unused.
	 */
	private static List<Point2D.Double> toPoints(List<Double> coordinates)
	{
		int n = coordinates.size() / 2;
		List<Point2D.Double> result = new ArrayList<Point2D.Double>(n);
		for (int d = 0; d < n; ++d)
			result.add(new Point2D.Double(coordinates.get(d), coordinates.get(n + d)));
		return result;
	}

	public String getName()
	{
		return name;
	}
	
	public Point2D.Double getStart()
	{
		return start;
	}

	public Point2D.Double getEnd()
	{
		return end;
	}
	
	public List<Point2D.Double> getControls()
	{
		return controls;
	}
	
	public List<Point2D.Double> getPoints()
	{
		return points;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		super.describe(visited, buf);
		buf.append('(');
		// The bracketed header appears only when both start and end are set, or when controls are
		// set. A lone start or a lone end is left out.
		if (start != null && end != null || controls != null)
		{
			buf.append('[');
			if (start != null && end != null)
			{
				appendPoint(start, buf);
				buf.append('-');
				appendPoint(end, buf);
				if (controls != null)
					buf.append(',');
			}
			if (controls != null)
				for (Iterator<Point2D.Double> it = controls.iterator(); it.hasNext(); )
				{
					appendPoint(it.next(), buf);
					if (it.hasNext())
						buf.append(',');
				}
			buf.append("],");
		}
		// points is read without a null check, so describe needs it non-null. Example output:
		// c(... [(0.0,0.0)-(1.0,1.0),(0.5,0.5)],(2.0,3.0)).
		for (Iterator<Point2D.Double> it = points.iterator(); it.hasNext(); )
		{
			appendPoint(it.next(), buf);
			if (it.hasNext())
				buf.append(',');
		}
		buf.append(')');
	}
	
	void appendPoint(Point2D.Double point, StringBuilder buf)
	{
		buf.append('(').append(point.x).append(',').append(point.y).append(')');
	}

	private final Point2D.Double start, end;
	private final List<Point2D.Double> controls;
	private final List<Point2D.Double> points;
}
