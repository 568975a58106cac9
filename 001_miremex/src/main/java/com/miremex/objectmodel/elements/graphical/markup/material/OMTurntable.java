package com.miremex.objectmodel.elements.graphical.markup.material;

public interface OMTurntable extends OMAbstractControlledConveyorNode {

    void setObstacle(boolean obstacle);
}
