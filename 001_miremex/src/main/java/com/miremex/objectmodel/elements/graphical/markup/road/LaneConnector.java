package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;

public class LaneConnector extends AbstractModelElement implements OMLaneConnector {

    private int sourceLane;
    private int targetLane;
    private boolean customPoints;
    private OMPointList<?> pointList;

    @Override
    public void setSourceLane(int sourceLane) {
        this.sourceLane = sourceLane;
    }

    @Override
    public void setTargetLane(int targetLane) {
        this.targetLane = targetLane;
    }

    @Override
    public void setCustomPoints(boolean customPoints) {
        this.customPoints = customPoints;
    }

    @Override
    public OMPointList<?> getPointList() {
        return pointList;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }
}
