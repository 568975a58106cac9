package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMPositionOnConveyor extends OMAbstractModelElement, OMAbstractMaterialMarkup {
}
