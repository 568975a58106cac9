/*
 * Lays out flow connections as point lists relative to each flow's own position, and hands link
 * coordinate setup to ModelUtilities. For each flow, layoutFlows fixes the first and last points
 * from attached graphical elements or from defaults, offsets them by the flow's x and y, fills or
 * adjusts an optional middle valve point, pulls null ends inward, and writes the points back.
 * isUndefined recognises the sentinel coordinates of UNDEFINED_POINT.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.ActiveObjectClass;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.connections.Flow;
import com.miremex.objectmodel.elements.graphical.connections.Link;
import com.miremex.objectmodel.elements.util.ModelUtilities;

import java.util.Collection;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public final class FlowLayout {
    /**
     * Sentinel with both coordinates at Integer.MIN_VALUE; isUndefined compares coordinates, not
     * identity, so any Point with those values counts as undefined.
     */
    public static final Point UNDEFINED_POINT = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
    private static final double END_GAP = 20.0;
    /**
     * Distance from the valve at which an undefined end is placed when only one end is defined,
     * along the line from the defined end through the valve.
     */
    private static final double CONTROL_OFFSET = 100.0;

    private FlowLayout () { throw new UnsupportedOperationException();}

    public static boolean isUndefined(Point point) {
        if ((point.x == Integer.MIN_VALUE) && (point.y == Integer.MIN_VALUE)) return true;
        else return false;
    }

    public static void layoutFlows(Collection<com.miremex.objectmodel.elements.graphical.connections.Flow> flows) {
        Point sourcePoint = new Point(), middlePoint = new Point(), targetPoint = new Point();
        for (com.miremex.objectmodel.elements.graphical.connections.Flow flow : flows) {
            PointList pointList = flow.getPointList();
            // getPoint fills the passed Point and returns it, so the three Points are reused for
            // every flow.
            sourcePoint = pointList.getPoint(sourcePoint, 0);
            targetPoint = pointList.getPoint(targetPoint, pointList.size() - 1);
            boolean sourceIsDefined = true, targetIsDefined = true;
            if (flow.getSource() instanceof AbstractGraphicalElement) {
                AbstractGraphicalElement source = (AbstractGraphicalElement)flow.getSource();
                sourcePoint.setLocation((int) source.getX(), (int) source.getY());
            }
            else if (isUndefined(sourcePoint))  {
                sourceIsDefined = false;
                sourcePoint.setLocation((int)flow.getX() - 100, (int)flow.getY());
            }
            offsetByFlow(sourcePoint, flow);
            if (flow.getTarget() instanceof AbstractGraphicalElement) {
                AbstractGraphicalElement target = (AbstractGraphicalElement)flow.getTarget();
                targetPoint.setLocation((int) target.getX(), (int) target.getY());
            }
            else if (isUndefined(targetPoint)) {
                targetIsDefined = false;
                targetPoint.setLocation((int)flow.getX() + 100, (int)flow.getY());
            }
            offsetByFlow(targetPoint, flow);
            boolean hasValve = (pointList.size() > 2);
            if (hasValve) {
                middlePoint = pointList.getPoint(middlePoint, 1);
                // An undefined valve goes halfway between the already offset ends, e.g. (-100, 0)
                // and (100, 0) give (0, 0), and it is not offset again.
                if (isUndefined(middlePoint)) middlePoint.setLocation((sourcePoint.x + targetPoint.x) / 2, (sourcePoint.y + targetPoint.y) / 2);
                else {
                    offsetByFlow(middlePoint, flow);
                    /* preserving the tangent of an undefined control point of the (pseudo-)bezier curve from the valve */
                    if (sourceIsDefined != targetIsDefined) {
                        Point undefinedControlPoint = (sourceIsDefined) ? targetPoint : sourcePoint;
                        Point middlePointToUndefinedControlPoint = (sourceIsDefined) ? sourcePoint : targetPoint;
                        int vx = middlePoint.x - middlePointToUndefinedControlPoint.x, vy = middlePoint.y - middlePointToUndefinedControlPoint.y;
                        // Scales the vector from the defined end to the valve to length 100:
                        // defined end (0, 0) and valve (30, 40) give length 50 and factor 2, so
                        // the undefined end lands at (90, 120).
                        double scalingFactor = CONTROL_OFFSET / Math.hypot(vx, vy);
                        undefinedControlPoint.x = (int)(middlePoint.x + vx * scalingFactor);
                        undefinedControlPoint.y = (int)(middlePoint.y + vy * scalingFactor);
                    }
                }
            }
            // Pulls a null source 20 units toward the valve, or toward the target if there is
            // none: from (-100, 0) toward (100, 0) the factor is 20 / 200 = 0.1, so x becomes -80;
            // the compound assignment truncates back to int.
            if (flow.getSource() == null) {
                int vx = ((hasValve) ? middlePoint.x : targetPoint.x) - sourcePoint.x, vy = ((hasValve) ? middlePoint.y : targetPoint.y) - sourcePoint.y;
                double scalingFactor = END_GAP / Math.hypot(vx, vy);
                sourcePoint.x += vx * scalingFactor;
                sourcePoint.y += vy * scalingFactor;
            }
            if (flow.getTarget() == null) {
                int vx = ((hasValve) ? middlePoint.x : sourcePoint.x) - targetPoint.x, vy = ((hasValve) ? middlePoint.y : sourcePoint.y) - targetPoint.y;
                double scalingFactor = END_GAP / Math.hypot(vx, vy);
                targetPoint.x += vx * scalingFactor;
                targetPoint.y += vy * scalingFactor;
            }
            pointList.setPoint(sourcePoint, 0);
            pointList.setPoint(targetPoint, pointList.size() - 1);
            if (hasValve) {
                pointList.setPoint(middlePoint, 1);
                flow.setValveIndex(1);
            }
        }
    }

    private static void offsetByFlow(Point point, com.miremex.objectmodel.elements.graphical.connections.Flow flow) {
        int dx = (int)-flow.getX(), dy = (int)-flow.getY();
        point.translate(dx, dy);
    }

    /**
     * Passes the same Point to setupLinkCoordinates for every link; the raw cast is unchecked, so
     * an element that is not a Link fails only when the loop assigns it.
     */
    public static void layoutLinks(ActiveObjectClass aoc) {
        Point handle = new Point();
        for (Link link : (List<Link>) (List) aoc.getLinks()) ModelUtilities.setupLinkCoordinates(handle, link);
    }
}
