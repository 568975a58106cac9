package com.miremex.objectmodel.elements;

public interface OMExpression extends OMAbstractModelElement {

    void setExpression(String expression);
}
