package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMAbstractStateChartElement extends OMAbstractGraphicalElement {

    void setParentState(OMState parentState);
}
