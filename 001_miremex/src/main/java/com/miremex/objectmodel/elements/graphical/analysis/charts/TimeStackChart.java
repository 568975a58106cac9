package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

public class TimeStackChart extends AbstractTimeChart {

    private String verScaleToExpression;
    private ScaleTypeEnum verScaleType;
    private long samplesToKeep;

    public void setVerScaleToExpression(String verScaleToExpression) {
        this.verScaleToExpression = verScaleToExpression;
    }

    public void setVerScaleType(ScaleTypeEnum verScaleType) {
        this.verScaleType = verScaleType;
    }

    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }
}
