package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

/**
 * An element that can be placed on a level: a presentation or space markup element.
 */
public interface OMAbstractLevelElement extends OMAbstractModelElement {
}
