/*
 * Keeps points in space in insertion order in an ArrayList; get throws IndexOutOfBoundsException
 * outside 0 to size() - 1, and add accepts null.
 */
package com.miremex.objectmodel.elements.geometry3d;

import com.miremex.objectmodel.elements.geometry.OMPointList3D;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of points in space.
 */
public class GPointList3D implements OMPointList3D<GVector3D> {

    private final List<GVector3D> points = new ArrayList<>();

    public void add(GVector3D point) {
        points.add(point);
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public GVector3D get(int index) {
        return points.get(index);
    }
}
