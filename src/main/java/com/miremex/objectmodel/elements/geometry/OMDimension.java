/*
 * Declares a size read as whole-number width and height.
 */
package com.miremex.objectmodel.elements.geometry;

/**
 * A width and height, as a control or chart is sized in whole pixels.
 */
public interface OMDimension {

    int getWidthInt();

    int getHeightInt();
}
