package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.shapes.IColorable;

public interface OMPointNode extends OMAbstractMarkup, IColorable {

    void setSpeedLimitValue(IUnitValue speedLimitValue);

    void setFakeNode(boolean fakeNode);

    void setRadius(double radius);

    void setSpeedLimit(boolean speedLimit);
}
