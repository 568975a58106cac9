/*
 * A Polyline with one added boolean flag, controlPoints, read and written through the OMCurve
 * accessors and false until set.
 */
package com.miremex.objectmodel.elements.graphical.shapes.lines;

public class Curve extends Polyline implements OMCurve {

    private boolean controlPoints;

    @Override
    public boolean isControlPoints() {
        return controlPoints;
    }

    @Override
    public void setControlPoints(boolean controlPoints) {
        this.controlPoints = controlPoints;
    }
}
