/*
 * A model element that holds a single expression as text.
 */
package com.miremex.objectmodel.elements;

public interface OMExpression extends OMAbstractModelElement {

    String getExpression();

    void setExpression(String expression);
}
