package com.miremex.objectmodel.elements.geometry;

/**
 * A point of a shape's outline or of a connection path.
 */
public interface OMPoint extends OMPoint2D {

    /**
     * The x coordinate rounded to the nearest whole number.
     */
    int getXInt();

    /**
     * The y coordinate rounded to the nearest whole number.
     */
    int getYInt();
}
