package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

public class DataSequenceExpression extends ColoredExpression implements OMDataSequenceExpression {

    private boolean useValueExpression;
    private String valueExpression;

    @Override
    public boolean isUseValueExpression() {
        return useValueExpression;
    }

    @Override
    public void setUseValueExpression(boolean useValueExpression) {
        this.useValueExpression = useValueExpression;
    }

    @Override
    public String getValueExpression() {
        return valueExpression;
    }

    @Override
    public void setValueExpression(String valueExpression) {
        this.valueExpression = valueExpression;
    }
}
