package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMServices extends OMAbstractModelElement, IContainer {

    void setZ(double z);

    void setServiceColor(Integer serviceColor);
}
