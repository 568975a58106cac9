/*
 * Immutable point with double coordinates whose int getters round with Math.round, so (2.5, -2.5)
 * reads as (3, -2).
 */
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

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public int getXInt() {
        return (int) Math.round(x);
    }

    @Override
    public int getYInt() {
        return (int) Math.round(y);
    }
}
