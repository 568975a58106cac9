/*
 * Plain text node at a source position that sends itself to an ElementVisitor.
 */
package com.miremex.ui;

/**
 * Text comment without formatting
 */
public class TextElement extends TextElement2 {

    public TextElement(int line, int column, String text) {
        super(line, column, text);
    }

    @Override
    public void accept(ElementVisitor visitor) {
        // The static type TextElement picks which visit overload runs.
        visitor.visit(this);
    }
}
