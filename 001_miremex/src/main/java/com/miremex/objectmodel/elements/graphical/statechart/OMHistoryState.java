package com.miremex.objectmodel.elements.graphical.statechart;

public interface OMHistoryState extends OMAbstractStateChartElement {

    void setType(HistoryStateTypeEnum type);

    void setAction(String action);
}
