package com.miremex.objectmodel.elements.graphical.statechart;

public class Branch extends AbstractStateChartElement implements OMBranch {

    private String action;

    @Override
    public void setAction(String action) {
        this.action = action;
    }
}
