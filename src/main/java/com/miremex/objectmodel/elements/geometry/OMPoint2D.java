/*
 * Declares a plane point's double x and y coordinates.
 */
package com.miremex.objectmodel.elements.geometry;

/**
 * A point in the plane.
 */
public interface OMPoint2D {

    double getX();

    double getY();
}
