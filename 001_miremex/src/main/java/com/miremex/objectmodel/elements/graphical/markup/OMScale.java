package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.units.LengthUnits;

public interface OMScale extends OMAbstractGraphicalElement {

    void setLength(double length);

    void setRotation(float rotation);

    void setScaleType(RulerScaleTypeEnum scaleType);

    void setModelLength(double modelLength);

    void setLengthUnits(LengthUnits lengthUnits);

    void setScale(double scale);

    void setInheritedFromParentAgentType(boolean inheritedFromParentAgentType);
}
