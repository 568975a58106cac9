package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

public interface OMDataSequenceExpression extends OMColoredExpression {

    void setUseValueExpression(boolean useValueExpression);

    void setValueExpression(String valueExpression);
}
