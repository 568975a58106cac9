package com.miremex.objectmodel.elements.geometry3d;

import com.miremex.objectmodel.elements.geometry.GPointList;

/**
 * A list of plane points read with double precision.
 */
public class GPrecisionPointList extends GPointList {
}
