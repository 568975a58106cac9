package com.miremex.objectmodel.elements.graphical.statechart;

public interface OMInitialStatePointer extends OMAbstractStateChartElement {

    void setAction(String action);
}
