package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public abstract class AbstractStateChartElement extends AbstractGraphicalElement implements OMAbstractStateChartElement {

    private OMState parentState;

    @Override
    public void setParentState(OMState parentState) {
        this.parentState = parentState;
    }
}
