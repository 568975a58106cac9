package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IUnitValue;

public class BusStop extends AbstractModelElement implements OMBusStop {

    private IUnitValue length;

    @Override
    public void setLength(IUnitValue length) {
        this.length = length;
    }
}
