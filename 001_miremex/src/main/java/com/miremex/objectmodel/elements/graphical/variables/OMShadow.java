package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.connections.IConnectable;

public interface OMShadow extends OMAbstractModelElement, IConnectable {
}
