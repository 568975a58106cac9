package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

public interface OMPlotExpression extends OMDataSequenceExpression {

    void setHorizontalAxisValueExpression(String horizontalAxisValueExpression);

    void setPointStyle(PointStyleEnum pointStyle);

    void setLineWidth(double lineWidth);
}
