package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMViewArea extends OMAbstractGraphicalElement {

    void setTitle(String title);

    void setWidth(double width);

    void setHeight(double height);
}
