/*
 * Sets the height of a link from a point the link should pass through. It fills a caller-supplied
 * array with the three points it used, so that array needs at least six slots.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.connections.Link;

/**
 * The arc of a link, drawn from its source to its target.
 */
final class LinkGeometry {

	private LinkGeometry() {
	}

	/**
	 * Bends the link so that its arc passes through (x, y): its height becomes the distance of
	 * that point from the straight line between the ends, positive on the left of the way from
	 * source to target. points receives the source, the bend point and the target.
	 */
	static void bendThrough(Link link, AbstractGraphicalElement source, int x, int y, AbstractGraphicalElement target, double[] points) {
		points[0] = source.getX();
		points[1] = source.getY();
		points[2] = x;
		points[3] = y;
		points[4] = target.getX();
		points[5] = target.getY();
		final double length = Math.hypot(points[4] - points[0], points[5] - points[1]);
		// Coincident ends give no line to measure from, so the height is left unchanged while
		// points is still filled.
		if (length == 0) {
			return;
		}
		// Dividing the cross product by the end-to-end length gives the point's distance from that
		// line, which is negated before it is stored.
		link.setHeight(-ModelConverter.crossProduct(points[0], points[1], points[4], points[5], points[2], points[3]) / length);
	}
}
