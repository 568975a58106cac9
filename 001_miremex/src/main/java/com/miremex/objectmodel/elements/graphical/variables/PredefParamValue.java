package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IStringCodeValue;

public class PredefParamValue extends AbstractModelElement implements OMPredefParamValue {

    private IStringCodeValue value;

    @Override
    public IStringCodeValue getValue() {
        return value;
    }

    @Override
    public void setValue(IStringCodeValue value) {
        this.value = value;
    }
}
