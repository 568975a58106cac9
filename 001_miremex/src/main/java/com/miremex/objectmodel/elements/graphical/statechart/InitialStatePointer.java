package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.geometry.OMPointList;

public class InitialStatePointer extends AbstractStateChartElement implements OMInitialStatePointer {

    private String action;
    private OMPointList<?> pointList;

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }
}
