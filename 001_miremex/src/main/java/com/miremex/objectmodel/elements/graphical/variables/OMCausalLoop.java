package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMCausalLoop extends OMAbstractGraphicalElement {

    void setClockwise(boolean clockwise);

    void setType(String type);

    void setColor(Integer color);

    void setText(String text);
}
