package com.miremex.objectmodel.elements.graphical.action;

public interface OMBreak extends OMAbstractActionElement {

    void setWidth(double width);

    void setHeight(double height);

    void setContinue(boolean continueValue);

    void setFillColor(Integer fillColor);
}
