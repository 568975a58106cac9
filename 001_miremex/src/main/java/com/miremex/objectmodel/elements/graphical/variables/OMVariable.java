package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMVariable extends OMAbstractGraphicalElement {
}
