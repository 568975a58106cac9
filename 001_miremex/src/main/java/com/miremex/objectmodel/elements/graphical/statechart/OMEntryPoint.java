package com.miremex.objectmodel.elements.graphical.statechart;

public interface OMEntryPoint extends OMAbstractStateChartElement {

    void setLogging(Boolean logging);

    void setAction(String action);
}
