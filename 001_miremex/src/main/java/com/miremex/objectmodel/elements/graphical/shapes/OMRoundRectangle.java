package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMRoundRectangle extends OMRectangle, OMAbstractLineStyledShape {

    void setFillColor(Integer fillColor);

    void setArcRadius(double arcRadius);

    void setRadiusCode(String radiusCode);
}
