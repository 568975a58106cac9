package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMTurnStation extends OMAbstractModelElement, OMAbstractControlledConveyorNode {

    void setObstacle(boolean obstacle);
}
