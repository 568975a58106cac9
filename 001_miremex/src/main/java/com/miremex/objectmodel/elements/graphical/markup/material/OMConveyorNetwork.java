package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMConveyorNetwork extends OMAbstractGraphicalElement, IContainer {

    void setZ(Double z);
}
