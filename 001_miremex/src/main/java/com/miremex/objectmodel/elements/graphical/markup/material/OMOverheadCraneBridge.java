package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMOverheadCraneBridge extends OMAbstractGraphicalElement {

    void setColor(Integer color);

    void setColorCode(String colorCode);

    void setParkingPosition(IUnitValue parkingPosition);

    void setTrolleyLocation(IUnitValue trolleyLocation);
}
