/*
 * Declares an ordered, indexed, read-only sequence of points and its size.
 */
package com.miremex.objectmodel.elements.geometry;

/**
 * The points of a polyline, polygon or path, in order.
 */
public interface OMPointList<P extends OMPoint2D> {

    int size();

    P get(int index);
}
