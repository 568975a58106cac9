/*
 * Leaf expression node for a subscript. It has no children, so it never sets a parent, and it
 * writes its text with the variability mark appended.
 */
package com.miremex.ui;

import java.util.Set;

/**
 * A subscript: the name of a dimension or of one of its items, marked with a trailing '!' when
 * the index may vary.
 */
public class LiteralNode extends Visitable {

	private final String text;
	private final boolean negated;

	public LiteralNode(int line, int column, String text, boolean negated) {
		super(line, column);
		this.text = text;
		this.negated = negated;
	}

	public String getText() {
		return text;
	}

	public boolean isNegated() {
		return negated;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		out.append(text);
		// The flag only adds a '!' suffix, so text i with the flag gives "i!".
		if (negated) {
			out.append('!');
		}
	}

	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}
}
