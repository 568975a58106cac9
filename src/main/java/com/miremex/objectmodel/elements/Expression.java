/*
 * Abstract model element carrying one expression string, which is null until set; subclasses add
 * everything else.
 */
package com.miremex.objectmodel.elements;

public abstract class Expression extends AbstractModelElement implements OMExpression {

    private String expression;

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }
}
