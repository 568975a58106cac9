package com.miremex.objectmodel.elements.graphical.markup.material;

public interface OMAbstractControlledConveyorNode extends OMAbstractConveyorNode {

    boolean isObstacle();

    void setObstacle(boolean obstacle);
}
