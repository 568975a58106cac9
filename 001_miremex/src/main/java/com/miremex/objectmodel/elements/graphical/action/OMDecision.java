package com.miremex.objectmodel.elements.graphical.action;

public interface OMDecision extends OMAbstractActionElement {

    void setWidth(double width);

    void setHeight(double height);

    void setAppearance(int appearance);

    void setFillColor(Integer fillColor);

    void setConditionCode(String conditionCode);

    void setTrueAction(OMAbstractActionElement trueAction);

    void setFalseAction(OMAbstractActionElement falseAction);
}
