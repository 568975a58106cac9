/*
 * Literal leaf that inherits its text handling from TextElement2 and adds only its own visitor
 * dispatch.
 */
package com.miremex.ui;

/**
 * String literal, quotes included in its text.
 */
public class PlainTextElement extends TextElement2 {

	public PlainTextElement(int line, int column, String text) {
		super(line, column, text);
	}

	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}
}
