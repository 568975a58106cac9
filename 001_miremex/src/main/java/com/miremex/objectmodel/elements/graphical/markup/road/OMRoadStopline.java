package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMRoadStopline extends OMAbstractModelElement {

    void setJunction(OMRoadJunction junction);

    void setLeftLane(Integer leftLane);

    void setRightLane(Integer rightLane);

    void setStartSpeedLimitSign(Boolean startSpeedLimitSign);

    void setSpeedLimitValue(IUnitValue speedLimitValue);

    void setEndOfSpeedLimitSign(Boolean endOfSpeedLimitSign);

    void setYieldSign(Boolean yieldSign);
}
