/*
 * Contract for data elements with axes: a freeze-X-axis flag plus horizontal and vertical axis
 * expressions, which AxisDataElement implements with plain fields.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public interface OMAxisDataElement extends OMAbstractDataElement {

    boolean isFreezeXAxis();

    void setFreezeXAxis(boolean freezeXAxis);

    String getHorizontalAxisExpression();

    void setHorizontalAxisExpression(String horizontalAxisExpression);

    String getVerticalAxisExpression();

    void setVerticalAxisExpression(String verticalAxisExpression);
}
