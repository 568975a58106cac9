package com.miremex.objectmodel.elements.graphical.markup.material;

public class TurnStation extends AbstractControlledConveyorNode implements OMTurnStation {

    private boolean obstacle;

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
    }
}
