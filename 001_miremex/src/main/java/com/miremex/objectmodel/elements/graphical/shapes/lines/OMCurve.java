package com.miremex.objectmodel.elements.graphical.shapes.lines;

public interface OMCurve extends OMPolyline {

    void setControlPoints(boolean controlPoints);
}
