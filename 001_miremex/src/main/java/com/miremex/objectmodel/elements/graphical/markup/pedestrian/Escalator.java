package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Escalator extends AbstractGraphicalElement implements OMEscalator {

    private EscalatorMovementDirection movementDirection;

    @Override
    public void setMovementDirection(EscalatorMovementDirection movementDirection) {
        this.movementDirection = movementDirection;
    }
}
