/*
 * Keeps points in insertion order in an ArrayList; get throws IndexOutOfBoundsException for an
 * index outside 0 to size() - 1, and addPoint accepts null.
 */
package com.miremex.objectmodel.elements.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of plane points, as the loaders read them.
 */
public class GPointList implements OMPointList<OMPoint> {

    private final List<OMPoint> points = new ArrayList<>();

    public void addPoint(OMPoint point) {
        points.add(point);
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public OMPoint get(int index) {
        return points.get(index);
    }
}
