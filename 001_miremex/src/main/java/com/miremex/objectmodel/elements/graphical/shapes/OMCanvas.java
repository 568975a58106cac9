package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMCanvas extends OMAbstractShape {

    void setWidth(double width);

    void setHeight(double height);

    void setRotation(float rotation);
}
