package com.miremex.objectmodel.elements.graphical.markup.material;

public interface OMTransferTable extends OMAbstractControlledConveyorNode {

    void setObstacle(boolean obstacle);
}
