package com.miremex.objectmodel.elements.graphical.markup.material;

public class TransferTable extends AbstractControlledConveyorNode implements OMTransferTable {

    private boolean obstacle;

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
    }
}
