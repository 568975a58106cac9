package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMServiceLine extends OMAbstractGraphicalElement, OMAbstractServiceUnit {

    void setDX(double dx);

    void setDY(double dy);

    void setBidirectional(boolean bidirectional);
}
