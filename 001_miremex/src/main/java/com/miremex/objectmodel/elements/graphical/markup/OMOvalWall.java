package com.miremex.objectmodel.elements.graphical.markup;

public interface OMOvalWall extends OMAbstractShapedWall {

    void setRadiusX(double radiusX);

    void setRadiusY(double radiusY);

    void setCircle(boolean circle);
}
