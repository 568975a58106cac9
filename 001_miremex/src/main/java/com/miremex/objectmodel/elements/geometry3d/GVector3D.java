package com.miremex.objectmodel.elements.geometry3d;

import com.miremex.objectmodel.elements.geometry.OMPoint2D;

/**
 * A point in space.
 */
public interface GVector3D extends OMPoint2D {
}
