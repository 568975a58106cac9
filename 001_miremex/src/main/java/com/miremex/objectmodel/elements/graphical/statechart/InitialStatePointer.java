package com.miremex.objectmodel.elements.graphical.statechart;

public class InitialStatePointer extends AbstractStateChartElement implements OMInitialStatePointer {

    private String action;

    @Override
    public void setAction(String action) {
        this.action = action;
    }
}
