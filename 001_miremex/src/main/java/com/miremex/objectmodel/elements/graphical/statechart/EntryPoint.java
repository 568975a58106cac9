package com.miremex.objectmodel.elements.graphical.statechart;

public class EntryPoint extends AbstractStateChartElement implements OMEntryPoint {

    private Boolean logging;
    private String action;

    @Override
    public void setLogging(Boolean logging) {
        this.logging = logging;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }
}
