package com.miremex.objectmodel.elements.geometry;

/**
 * A point with double coordinates.
 */
public class GPrecisionPoint implements OMPoint {

    private final double x;
    private final double y;

    public GPrecisionPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
