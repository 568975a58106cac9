package com.miremex.objectmodel.elements.graphical.markup.material;

public interface OMTurnStation extends OMAbstractControlledConveyorNode {

    void setObstacle(boolean obstacle);
}
