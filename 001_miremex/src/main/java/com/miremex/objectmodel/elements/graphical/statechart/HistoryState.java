package com.miremex.objectmodel.elements.graphical.statechart;

public class HistoryState extends AbstractStateChartElement implements OMHistoryState {

    private HistoryStateTypeEnum type;
    private String action;

    @Override
    public void setType(HistoryStateTypeEnum type) {
        this.type = type;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }
}
