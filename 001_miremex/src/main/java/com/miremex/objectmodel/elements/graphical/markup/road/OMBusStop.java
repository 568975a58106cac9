package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMBusStop extends OMAbstractModelElement {

    void setLength(IUnitValue length);
}
