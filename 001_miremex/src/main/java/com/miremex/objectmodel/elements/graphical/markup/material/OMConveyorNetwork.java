package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;

import java.util.Collection;

public interface OMConveyorNetwork extends IContainer, OMAbstractAnimationLayerElement {

    Double getZ();

    void setZ(Double z);

    Collection<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements();
}
