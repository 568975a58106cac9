package com.miremex.objectmodel.elements.graphical.analysis.data;

public interface OMAxisDataElement {

    void setFreezeXAxis(boolean freezeXAxis);

    void setHorizontalAxisExpression(String horizontalAxisExpression);

    void setVerticalAxisExpression(String verticalAxisExpression);
}
