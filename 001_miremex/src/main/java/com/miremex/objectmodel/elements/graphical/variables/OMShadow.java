package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMShadow extends OMAbstractModelElement {
}
