package com.miremex.objectmodel.elements.graphical.action;

public interface OMLocalVariable extends OMAbstractActionElement {

    void setWidth(double width);

    void setHeight(double height);

    void setFillColor(Integer fillColor);

    void setConstant(boolean constant);

    void setType(String type);

    void setInitialValue(String initialValue);
}
