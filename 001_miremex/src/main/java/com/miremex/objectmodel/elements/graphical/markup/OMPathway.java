package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMPathway extends OMAbstractModelElement {
}
