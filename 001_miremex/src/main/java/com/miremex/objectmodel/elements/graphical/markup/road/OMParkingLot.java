package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMParkingLot extends OMAbstractModelElement {

    void setType(ParkingTypeEnum type);

    void setParkingSpaceCount(Integer parkingSpaceCount);

    void setParkingSpaceLength(IUnitValue parkingSpaceLength);
}
