package com.miremex.objectmodel.elements.graphical.statechart;

public interface OMFinalState extends OMAbstractStateChartElement {

    void setAction(String action);
}
