/*
 * Container that exposes its animation layer elements as a single list.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;

import java.util.List;

public interface IOrderableContainer {

    List<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements();
}
