package com.miremex.objectmodel.elements.graphical.markup.material;

public abstract class AbstractControlledConveyorNode extends AbstractConveyorNode implements OMAbstractControlledConveyorNode {
}
