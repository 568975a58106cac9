package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMEscalator extends OMAbstractGraphicalElement {

    void setMovementDirection(EscalatorMovementDirection movementDirection);
}
