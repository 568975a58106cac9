/*
 * Keeps a width and height as doubles and hands them out only as rounded ints.
 */
package com.miremex.objectmodel.elements.geometry;

/**
 * A size with double width and height.
 */
public class GPrecisionDimension implements GDimension {

    private final double width;
    private final double height;

    public GPrecisionDimension(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The width rounded to the nearest whole number.
     */
    @Override
    public int getWidthInt() {
        // Math.round rounds halves upward, so 10.5 gives 11 and -10.5 gives -10, before the long
        // result is narrowed to int.
        return (int) Math.round(width);
    }

    /**
     * The height rounded to the nearest whole number.
     */
    @Override
    public int getHeightInt() {
        return (int) Math.round(height);
    }
}
