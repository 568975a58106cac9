package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;

import java.util.Collection;

public interface OMAbstractNetwork extends IContainer, OMAbstractMarkup {

    Collection<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements();
}
