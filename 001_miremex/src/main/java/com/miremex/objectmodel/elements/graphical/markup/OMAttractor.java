package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMAttractor extends OMAbstractModelElement, OMAbstractMarkup {

    void setRotation(Float rotation);
}
