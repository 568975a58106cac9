package com.miremex.objectmodel.elements.graphical.analysis.charts;

public class TimePlot extends AbstractTimeChart {

    private long samplesToKeep;
    private boolean fillAreaUnderLine;

    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }

    public void setFillAreaUnderLine(boolean fillAreaUnderLine) {
        this.fillAreaUnderLine = fillAreaUnderLine;
    }
}
