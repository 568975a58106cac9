package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

import java.util.List;

public interface OMCustomExpression extends OMAbstractModelElement {

    void setCoordinates(List<?> coordinates);

    void setExpression(String expression);
}
