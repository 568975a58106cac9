package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IStringCodeValue;

public class HideCondition extends AbstractModelElement implements OMHideCondition {

    private OMParameter parameter;
    private OperationEnum operation;
    private IStringCodeValue value;

    @Override
    public void setParameter(OMParameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void setOperation(OperationEnum operation) {
        this.operation = operation;
    }

    @Override
    public void setValue(IStringCodeValue value) {
        this.value = value;
    }
}
