package com.miremex.objectmodel.elements.graphical.markup;

public interface OMRectangleWall extends OMAbstractShapedWall {

    void setWidth(double width);

    void setHeight(double height);
}
