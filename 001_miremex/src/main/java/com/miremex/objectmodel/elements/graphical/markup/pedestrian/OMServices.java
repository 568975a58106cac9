package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMServices extends OMAbstractModelElement, IContainer, OMAbstractMarkup {

    void setServiceColor(Integer serviceColor);
}
