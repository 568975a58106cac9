package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

import com.miremex.objectmodel.elements.OMExpression;

public interface OMPlotExpression extends OMExpression {

    void setHorizontalAxisValueExpression(String horizontalAxisValueExpression);

    void setPointStyle(PointStyleEnum pointStyle);

    void setLineWidth(double lineWidth);
}
