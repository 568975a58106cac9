package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMBars;

public class TimeColorChart extends AbstractTimeChart {

    private OMBars bars;
    private Integer defaultColor;
    private long samplesToKeep;

    public OMBars getBars() {
        return bars;
    }

    public void setDefaultColor(Integer defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }
}
