package com.miremex.objectmodel.elements.graphical.markup.material;

public interface OMAbstractControlledConveyorNode extends OMAbstractConveyorNode {
}
