/*
 * Abstract leaf for expression nodes built from a token. It stores the raw token text, which both
 * getters and describe return unchanged unless a subclass overrides getValueText.
 */
package com.miremex.ui;

import java.util.Set;

/**
 * Expression leaf holding the text of its token.
 */
public abstract class TextElement2 extends Visitable {

	protected final String text;

	public TextElement2(int line, int column, String text) {
		super(line, column);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * The text as it stands in Java code: number tokens are written as read.
	 */
	public String getValueText() {
		return text;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		out.append(text);
	}
}
