package com.miremex.objectmodel.elements.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of plane points.
 */
public class GPointList implements OMPointList<OMPoint2D> {

    private final List<OMPoint2D> points = new ArrayList<>();

    public void addPoint(OMPoint2D point) {
        points.add(point);
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public OMPoint2D get(int index) {
        return points.get(index);
    }
}
