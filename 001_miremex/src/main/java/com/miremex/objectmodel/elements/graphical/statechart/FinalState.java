package com.miremex.objectmodel.elements.graphical.statechart;

public class FinalState extends AbstractStateChartElement implements OMFinalState {

    private String action;

    @Override
    public void setAction(String action) {
        this.action = action;
    }
}
