package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;

public interface OMEscalatorGroup extends OMAbstractGraphicalElement, IContainer {

    void setUpperLevel(OMLevel upperLevel);

    void setSpeed(ICodeUnitValue speed);

    void setStepDepth(IUnitValue stepDepth);

    void setSlopeType(EscalatorSlopeTypeEnum slopeType);

    void setAngle(double angle);

    void setRise(double rise);

    void setWidth(double width);

    void setLength(double length);

    void setPedestrianBehaviorUp(EscalatorPedestrianBehavior pedestrianBehaviorUp);

    void setWalkingPercentageUpCode(String walkingPercentageUpCode);

    void setPedestrianBehaviorDown(EscalatorPedestrianBehavior pedestrianBehaviorDown);

    void setWalkingPercentageDownCode(String walkingPercentageDownCode);

    void setLowerLandingLength(double lowerLandingLength);

    void setUpperLandingLength(double upperLandingLength);

    void setLeftBalustradeWidth(double leftBalustradeWidth);

    void setRightBalustradeWidth(double rightBalustradeWidth);

    void setInternalBalustradeWidth(double internalBalustradeWidth);

    void setRotation(float rotation);

    void setBalustradeColor(Integer balustradeColor);

    void setSolidBalustrade(boolean solidBalustrade);
}
