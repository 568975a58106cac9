package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.geometry.OMPointList;

public class EntryPoint extends AbstractStateChartElement implements OMEntryPoint {

    private Boolean logging;
    private String action;
    private OMPointList<?> pointList;

    @Override
    public void setLogging(Boolean logging) {
        this.logging = logging;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }
}
