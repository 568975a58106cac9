package com.miremex.objectmodel.elements.graphical.statechart;

public interface OMBranch extends OMAbstractStateChartElement {

    void setAction(String action);
}
