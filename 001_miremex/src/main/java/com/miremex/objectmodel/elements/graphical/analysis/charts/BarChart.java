package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

public class BarChart extends AbstractOrdinaryChart {

    private String scaleFromExpression;
    private String scaleToExpression;
    private ScaleTypeEnum scaleType;
    private OMBars bars;

    public void setScaleFromExpression(String scaleFromExpression) {
        this.scaleFromExpression = scaleFromExpression;
    }

    public void setScaleToExpression(String scaleToExpression) {
        this.scaleToExpression = scaleToExpression;
    }

    public void setScaleType(ScaleTypeEnum scaleType) {
        this.scaleType = scaleType;
    }

    public OMBars getBars() {
        return bars;
    }
}
