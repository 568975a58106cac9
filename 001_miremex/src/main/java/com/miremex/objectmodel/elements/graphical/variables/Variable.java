package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public abstract class Variable extends AbstractGraphicalElement implements OMVariable {
}
