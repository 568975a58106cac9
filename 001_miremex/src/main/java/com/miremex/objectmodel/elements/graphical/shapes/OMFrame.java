package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMFrame extends OMAbstractModelElement {

    void setWidth(Double width);

    void setHeight(Double height);
}
