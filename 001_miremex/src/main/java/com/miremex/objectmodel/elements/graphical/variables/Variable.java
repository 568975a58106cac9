package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AbstractModelElement;

public abstract class Variable extends AbstractModelElement implements OMVariable {

    private boolean publicFlag;

    @Override
    public boolean isPublicFlag() {
        return publicFlag;
    }
}
