/*
 * Node for the units part of a definition, holding four optional child nodes. The constructor
 * makes this node the parent of each non-null part. describe writes the units expression, then a
 * bracketed range when any range part exists.
 */
package com.miremex.ui;

import java.util.Set;

/**
 * The units part of a definition: a units expression and an optional range [min, max, step]. Each
 * part may be null; a left-out bound is written as '?'.
 */
public class IndexedExpression extends ReflectiveNode {

	private final Visitable expression;
	private final Visitable min;
	private final Visitable max;
	private final Visitable step;

	public IndexedExpression(int line, int column, Visitable expression, Visitable min, Visitable max, Visitable step) {
		super(line, column);
		this.expression = expression;
		this.min = min;
		this.max = max;
		this.step = step;
		// The parts are looped over as an array so that each null part is skipped instead of being
		// given a parent.
		for (Visitable part : new Visitable[] { expression, min, max, step }) {
			if (part != null) {
				part.setParent(this);
			}
		}
	}

	public Visitable getExpression() {
		return expression;
	}

	public Visitable getMin() {
		return min;
	}

	public Visitable getMax() {
		return max;
	}

	public Visitable getStep() {
		return step;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		if (expression != null) {
			expression.describe(visited, out);
		}
		// With only max present, for example 10, the range reads " [?,10]". The step and its comma
		// appear only when step is set.
		if (min != null || max != null || step != null) {
			out.append(" [");
			describeBound(min, visited, out);
			out.append(',');
			describeBound(max, visited, out);
			if (step != null) {
				out.append(',');
				step.describe(visited, out);
			}
			out.append(']');
		}
	}

	private static void describeBound(Visitable bound, Set<ReflectiveNode> visited, StringBuilder out) {
		if (bound != null) {
			bound.describe(visited, out);
		} else {
			out.append('?');
		}
	}
}
