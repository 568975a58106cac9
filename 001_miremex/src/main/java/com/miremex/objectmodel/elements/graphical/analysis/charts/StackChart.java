package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

public class StackChart extends AbstractOrdinaryChart {

    private String scaleToExpression;
    private ScaleTypeEnum scaleType;
    private OMBars bars;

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
