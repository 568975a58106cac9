package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class Shadow extends AbstractModelElement implements OMShadow {
}
