/*
 * Lets a draw2d PointList be read through OMPointList: size comes from PointList itself, and get
 * wraps each stored point.
 */
package com.miremex.objectmodel.elements.geometry;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * A list of plane points with whole-number coordinates, as a flow's path is saved, that can be
 * edited as a draw2d point list.
 */
public class GIntegerPointList extends PointList implements OMPointList<OMPoint> {

    public GIntegerPointList() {
    }

    /**
     * The points given as x and y coordinates one after another.
     */
    public GIntegerPointList(int[] points) {
        super(points);
    }

    /**
     * A copy of this list, as a list of the same kind.
     */
    @Override
    public GIntegerPointList getCopy() {
        GIntegerPointList copy = new GIntegerPointList();
        // addAll copies the coordinates into the new list, so edits to the copy leave this list
        // unchanged.
        copy.addAll(this);
        return copy;
    }

    @Override
    public OMPoint get(int index) {
        // A new GPrecisionPoint is made on each call; the int coordinates widen exactly to double,
        // so getXInt returns them unchanged.
        Point point = getPoint(index);
        return new GPrecisionPoint(point.x, point.y);
    }
}
