/*
 * Wraps an inline lookup in an expression node whose description and data come from a nested Curve
 * built in the constructor. Visitors see the connector itself, and the curve reaches back to it
 * through its parent link.
 */
package com.miremex.ui;

import java.awt.geom.Point2D;
import java.util.List;
import java.util.Set;

/**
 * Lookup written inside an expression: the points of a table, with an optional range in front.
 * Its body is the same curve a named lookup gives, without a name.
 */
public class CurvedConnector extends Visitable {

	private final Curve body;

	public CurvedConnector(int line, int column, Point2D.Double rangeMin, Point2D.Double rangeMax, List<Point2D.Double> rangePoints,
			List<Point2D.Double> points) {
		super(line, column);
		body = new Curve(line, column, null, null, null, rangeMin, rangeMax, rangePoints, points);
		body.setParent(this);
	}

	public Curve getBody() {
		return body;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		body.describe(visited, out);
	}

	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}
}
