package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IUnitValue;

public class ParkingLot extends AbstractModelElement implements OMParkingLot {

    private ParkingTypeEnum type;
    private Integer parkingSpaceCount;
    private IUnitValue parkingSpaceLength;

    @Override
    public void setType(ParkingTypeEnum type) {
        this.type = type;
    }

    @Override
    public void setParkingSpaceCount(Integer parkingSpaceCount) {
        this.parkingSpaceCount = parkingSpaceCount;
    }

    @Override
    public void setParkingSpaceLength(IUnitValue parkingSpaceLength) {
        this.parkingSpaceLength = parkingSpaceLength;
    }
}
