package com.miremex.objectmodel.elements.graphical.markup.material;

public class Turntable extends AbstractControlledConveyorNode implements OMTurntable {

    private boolean obstacle;

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
    }
}
