package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IUnitValue;

public class RoadStopline extends AbstractModelElement implements OMRoadStopline {

    private OMRoadJunction junction;
    private Integer leftLane;
    private Integer rightLane;
    private Boolean startSpeedLimitSign;
    private IUnitValue speedLimitValue;
    private Boolean endOfSpeedLimitSign;
    private Boolean yieldSign;

    @Override
    public void setJunction(OMRoadJunction junction) {
        this.junction = junction;
    }

    @Override
    public void setLeftLane(Integer leftLane) {
        this.leftLane = leftLane;
    }

    @Override
    public void setRightLane(Integer rightLane) {
        this.rightLane = rightLane;
    }

    @Override
    public void setStartSpeedLimitSign(Boolean startSpeedLimitSign) {
        this.startSpeedLimitSign = startSpeedLimitSign;
    }

    @Override
    public void setSpeedLimitValue(IUnitValue speedLimitValue) {
        this.speedLimitValue = speedLimitValue;
    }

    @Override
    public void setEndOfSpeedLimitSign(Boolean endOfSpeedLimitSign) {
        this.endOfSpeedLimitSign = endOfSpeedLimitSign;
    }

    @Override
    public void setYieldSign(Boolean yieldSign) {
        this.yieldSign = yieldSign;
    }
}
