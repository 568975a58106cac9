package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMStackerCraneSystem extends OMAbstractGraphicalElement, IContainer {

    void setTrolleyColor(Integer trolleyColor);

    void setFrameColor(Integer frameColor);

    void setRailColor(Integer railColor);

    void setRailOffset(IUnitValue railOffset);

    void setBaseLength(IUnitValue baseLength);

    void setCraneOffset(IUnitValue craneOffset);

    void setInitialLiftHeight(IUnitValue initialLiftHeight);

    void setCraneType(StackerCraneMastTypeEnum craneType);

    void setInputOutputSystemType(StackerCraneIOSystemTypeEnum inputOutputSystemType);

    void setInputSystemLocation(StackerCraneIOSystemLocationEnum inputSystemLocation);

    void setOutputSystemLocation(StackerCraneIOSystemLocationEnum outputSystemLocation);
}
