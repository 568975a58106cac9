package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMHideCondition extends OMAbstractModelElement {

    void setParameter(OMParameter parameter);

    void setOperation(OperationEnum operation);

    void setValue(IStringCodeValue value);
}
