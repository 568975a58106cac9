/*
 * Expression node for a subexpression in brackets. It owns one inner node and becomes that node's
 * parent. It describes itself by wrapping the inner description, so a+b gives (a+b).
 */
package com.miremex.ui;

import java.util.Set;

/**
 * Expression in parentheses.
 */
public class GroupNode2 extends Visitable {

	private final Visitable inner;

	public GroupNode2(int line, int column, Visitable inner) {
		super(line, column);
		this.inner = inner;
		inner.setParent(this);
	}

	public Visitable getInner() {
		return inner;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		out.append('(');
		inner.describe(visited, out);
		out.append(')');
	}

	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}
}
