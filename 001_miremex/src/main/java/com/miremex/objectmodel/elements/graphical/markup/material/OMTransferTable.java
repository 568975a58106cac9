package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMTransferTable extends OMAbstractModelElement, OMAbstractControlledConveyorNode {

    void setObstacle(boolean obstacle);
}
