/*
 * Declares a plane point extended with a double z coordinate.
 */
package com.miremex.objectmodel.elements.geometry;

/**
 * A point in space.
 */
public interface OMPoint3D extends OMPoint2D {

    double getZ();
}
