package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

public class Plot extends AbstractPlot implements OMPlot {

    private ScaleTypeEnum horScaleType;
    private String horScaleFromExpression;
    private String horScaleToExpression;
    private long samplesToKeep;

    @Override
    public void setHorScaleType(ScaleTypeEnum horScaleType) {
        this.horScaleType = horScaleType;
    }

    @Override
    public void setHorScaleFromExpression(String horScaleFromExpression) {
        this.horScaleFromExpression = horScaleFromExpression;
    }

    @Override
    public void setHorScaleToExpression(String horScaleToExpression) {
        this.horScaleToExpression = horScaleToExpression;
    }

    @Override
    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }
}
