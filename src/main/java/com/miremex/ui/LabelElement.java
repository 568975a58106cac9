/*
 * Text node at a source position that sends itself to an ElementVisitor.
 */
package com.miremex.ui;

/**
 * The labels of the numbers
 */
public class LabelElement extends NumericLiteral {
    public LabelElement(int line, int column, String text) {
        super(line, column, text);
    }
    @Override
    public void accept(ElementVisitor visitor) {
        // The static type LabelElement picks which visit overload runs.
        visitor.visit(this);
    }
}
