package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMElevator extends OMAbstractMarkup {

    void setWidth(UnitValue width);

    void setDepth(UnitValue depth);

    void setCabinHeight(UnitValue cabinHeight);

    void setLineWidth(double lineWidth);

    void setRotation(float rotation);

    void setDrawShaft(boolean drawShaft);

    void setDoorsConfiguration(ElevatorDoorsConfiguration doorsConfiguration);

    void setWallColor(Integer wallColor);

    void setWallColorCode(String wallColorCode);

    void setWallMaterial(MaterialEnum wallMaterial);

    void setPlatformColor(Integer platformColor);

    void setPlatformColorCode(String platformColorCode);

    void setPlatformMaterial(MaterialEnum platformMaterial);
}
