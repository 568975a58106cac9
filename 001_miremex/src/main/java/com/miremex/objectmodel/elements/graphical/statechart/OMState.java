package com.miremex.objectmodel.elements.graphical.statechart;

public interface OMState extends OMAbstractStateChartElement {

    void setWidth(double width);

    void setHeight(double height);

    void setEntryAction(String entryAction);

    void setExitAction(String exitAction);

    void setFillColor(Integer fillColor);

    void addChildElement(OMAbstractStateChartElement childElement);
}
