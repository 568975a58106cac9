package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

import com.miremex.objectmodel.elements.Expression;

public class PlotExpression extends Expression implements OMPlotExpression {

    private String horizontalAxisValueExpression;
    private PointStyleEnum pointStyle;
    private double lineWidth;

    @Override
    public void setHorizontalAxisValueExpression(String horizontalAxisValueExpression) {
        this.horizontalAxisValueExpression = horizontalAxisValueExpression;
    }

    @Override
    public void setPointStyle(PointStyleEnum pointStyle) {
        this.pointStyle = pointStyle;
    }

    @Override
    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }
}
