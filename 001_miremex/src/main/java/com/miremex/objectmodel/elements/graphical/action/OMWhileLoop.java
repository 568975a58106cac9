package com.miremex.objectmodel.elements.graphical.action;

public interface OMWhileLoop extends OMAbstractActionElement {

    void setWidth(double width);

    void setHeight(double height);

    void setFillColor(Integer fillColor);

    void setConditionCode(String conditionCode);
}
