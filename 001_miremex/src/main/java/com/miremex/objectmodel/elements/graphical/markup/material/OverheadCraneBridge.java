package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class OverheadCraneBridge extends AbstractGraphicalElement implements OMOverheadCraneBridge {

    private Integer color;
    private String colorCode;
    private IUnitValue parkingPosition;
    private IUnitValue trolleyLocation;

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    @Override
    public void setParkingPosition(IUnitValue parkingPosition) {
        this.parkingPosition = parkingPosition;
    }

    @Override
    public void setTrolleyLocation(IUnitValue trolleyLocation) {
        this.trolleyLocation = trolleyLocation;
    }
}
