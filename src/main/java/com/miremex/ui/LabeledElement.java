/*
 * Node for a named test equation in one of two forms, chosen by which public constructor is used.
 * Both go through a private constructor that records the form in the implication flag, and
 * describe reads that flag to pick the keywords.
 */
package com.miremex.ui;

import java.util.Set;

/**
 * A named test equation: "name :THE CONDITION: condition :IMPLIES: consequence", the condition
 * optional, or "name :TEST INPUT: value".
 */
public class LabeledElement extends SizedElementBase {

	private final String label;
	private final Visitable condition;
	private final Visitable value;
	private final boolean implication;

	public LabeledElement(int line, int column, String label, Visitable condition, Visitable consequence) {
		// Implication form. The condition may be null; it is then written as nothing between the
		// two keywords.
		this(line, column, label, condition, consequence, true);
	}

	public LabeledElement(int line, int column, String label, Visitable value) {
		this(line, column, label, null, value, false);
	}

	private LabeledElement(int line, int column, String label, Visitable condition, Visitable value, boolean implication) {
		super(line, column);
		this.label = label;
		this.condition = condition;
		this.value = value;
		this.implication = implication;
		if (condition != null) {
			condition.setParent(this);
		}
		// value must not be null, because it always gets this node as its parent.
		value.setParent(this);
	}

	public String getLabel() {
		return label;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		out.append(label);
		if (implication) {
			out.append(" :THE CONDITION: ");
			if (condition != null) {
				condition.describe(visited, out);
			}
			out.append(" :IMPLIES: ");
		} else {
			out.append(" :TEST INPUT: ");
		}
		value.describe(visited, out);
	}
}
