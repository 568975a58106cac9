package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMConveyorPointNode extends OMAbstractModelElement, OMAbstractConveyorNode {
}
