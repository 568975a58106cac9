package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMColoredExpression;

import java.util.ArrayList;
import java.util.List;

public class Histogram2D extends AbstractChart {

    private ShowTypeEnum showType;
    private final List<OMColoredExpression> histogramDataExpressions = new ArrayList<>();

    public void setShowType(ShowTypeEnum showType) {
        this.showType = showType;
    }

    public void addHistogramDataExpression(OMColoredExpression histogramDataExpression) {
        histogramDataExpressions.add(histogramDataExpression);
    }
}
