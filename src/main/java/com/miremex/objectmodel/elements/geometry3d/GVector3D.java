package com.miremex.objectmodel.elements.geometry3d;

import com.miremex.objectmodel.elements.geometry.OMPoint3D;

/**
 * A point in space.
 */
public interface GVector3D extends OMPoint3D {
}
