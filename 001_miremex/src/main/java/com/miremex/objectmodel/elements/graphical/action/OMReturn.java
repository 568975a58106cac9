package com.miremex.objectmodel.elements.graphical.action;

public interface OMReturn extends OMAbstractActionElement {

    void setWidth(double width);

    void setHeight(double height);

    void setFillColor(Integer fillColor);

    void setReturnCode(String returnCode);
}
