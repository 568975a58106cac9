package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.OMHistogramExpression;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;

import java.util.ArrayList;
import java.util.List;

public class Histogram extends AbstractChart {

    private boolean showPDF;
    private boolean showCDF;
    private boolean showMean;
    private OMBars bars;
    private final List<OMHistogramExpression> histogramDataExpressions = new ArrayList<>();

    public void setShowPDF(boolean showPDF) {
        this.showPDF = showPDF;
    }

    public void setShowCDF(boolean showCDF) {
        this.showCDF = showCDF;
    }

    public void setShowMean(boolean showMean) {
        this.showMean = showMean;
    }

    public OMBars getBars() {
        return bars;
    }

    public void addHistogramDataExpression(OMHistogramExpression histogramDataExpression) {
        histogramDataExpressions.add(histogramDataExpression);
    }
}
