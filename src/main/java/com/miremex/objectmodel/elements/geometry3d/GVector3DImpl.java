/*
 * Immutable point in space whose three double coordinates are set once by the constructor and
 * returned unchanged, with no rounding or checking.
 */
package com.miremex.objectmodel.elements.geometry3d;

/**
 * A point in space with double coordinates.
 */
public class GVector3DImpl implements GVector3D {

    private final double x;
    private final double y;
    private final double z;

    public GVector3DImpl(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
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
    public double getZ() {
        return z;
    }
}
