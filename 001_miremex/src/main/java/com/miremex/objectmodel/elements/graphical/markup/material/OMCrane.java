package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMCrane extends OMAbstractGraphicalElement {

    void setJibLength(IUnitValue jibLength);

    void setCraneHeight(IUnitValue craneHeight);

    void setTrolleyLocation(IUnitValue trolleyLocation);

    void setCabinColor(Integer cabinColor);

    void setCabinColorCode(String cabinColorCode);

    void setColor(Integer color);

    void setColorCode(String colorCode);

    void setBlockedZoneEnabled(boolean blockedZoneEnabled);

    void setBlockedZoneAngle(double blockedZoneAngle);

    void setBlockedZoneStartAngle(double blockedZoneStartAngle);

    void setJibAngle(double jibAngle);

    void setType(JibCraneType type);

    void setObstacle(boolean obstacle);

    void setUsdHookPath(String usdHookPath);

    void setUsdJibPath(String usdJibPath);

    void setUsdTrolleyPath(String usdTrolleyPath);
}
