package com.miremex.objectmodel.elements.geometry;

/**
 * A point list whose points also have a z coordinate.
 */
public interface OMPointList3D<P extends OMPoint2D> extends OMPointList<P> {
}
