package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMServicePoint extends OMAbstractGraphicalElement, OMAbstractServiceUnit {

    void setRotation(float rotation);
}
