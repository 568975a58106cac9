package com.miremex.objectmodel.elements.graphical.markup;

public interface OMAbstractRectangleMarkup extends OMAbstractAreaMarkup {

    void setWidth(double width);

    void setHeight(double height);

    void setRotation(float rotation);
}
