package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMOverheadCrane extends OMAbstractGraphicalElement, IContainer {

    void setRunwayLength(IUnitValue runwayLength);

    void setCraneWidth(IUnitValue craneWidth);

    void setCraneHeight(IUnitValue craneHeight);

    void setBridgeWidth(IUnitValue bridgeWidth);

    void setBridgeSafetyGap(IUnitValue bridgeSafetyGap);

    void setRotation(float rotation);

    void setType(OverheadCraneType type);

    void setGirderType(OverheadCraneGirderType girderType);

    void setObstacle(boolean obstacle);

    void setTrolleyColor(Integer trolleyColor);

    void setTrolleyColorCode(String trolleyColorCode);

    void setColor(Integer color);

    void setColorCode(String colorCode);

    void setUsdHookPath(String usdHookPath);

    void setUsdBridgePath(String usdBridgePath);

    void setUsdTrolleyPath(String usdTrolleyPath);
}
