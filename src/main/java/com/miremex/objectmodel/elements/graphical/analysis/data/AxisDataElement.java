/*
 * Abstract data element that adds axis settings: horizontal and vertical axis values as expression
 * strings and a flag to freeze the X axis. DataSet and Histogram2DData extend it, so both share
 * these three fields.
 */
package com.miremex.objectmodel.elements.graphical.analysis.data;

public abstract class AxisDataElement extends AbstractDataElement implements OMAxisDataElement {

    private boolean freezeXAxis;
    /**
     * Both axis expressions are null until set and are kept as text; nothing here evaluates them.
     */
    private String horizontalAxisExpression;
    private String verticalAxisExpression;

    @Override
    public boolean isFreezeXAxis() {
        return freezeXAxis;
    }

    @Override
    public void setFreezeXAxis(boolean freezeXAxis) {
        this.freezeXAxis = freezeXAxis;
    }

    @Override
    public String getHorizontalAxisExpression() {
        return horizontalAxisExpression;
    }

    @Override
    public void setHorizontalAxisExpression(String horizontalAxisExpression) {
        this.horizontalAxisExpression = horizontalAxisExpression;
    }

    @Override
    public String getVerticalAxisExpression() {
        return verticalAxisExpression;
    }

    @Override
    public void setVerticalAxisExpression(String verticalAxisExpression) {
        this.verticalAxisExpression = verticalAxisExpression;
    }
}
