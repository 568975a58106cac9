package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMRoundRectangle extends OMRectangle {

    void setArcRadius(double arcRadius);

    void setRadiusCode(String radiusCode);
}
