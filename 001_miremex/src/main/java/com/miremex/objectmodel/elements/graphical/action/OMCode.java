package com.miremex.objectmodel.elements.graphical.action;

public interface OMCode extends OMAbstractActionElement {

    void setWidth(double width);

    void setHeight(double height);

    void setFillColor(Integer fillColor);

    void setActionCode(String actionCode);
}
