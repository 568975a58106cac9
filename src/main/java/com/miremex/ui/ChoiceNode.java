/*
 * A parse tree node for a function call that owns three child lists and becomes the parent of
 * every child when built. describe writes the call back as text by delegating to each child.
 * accept sends the visitor to its ChoiceNode overload.
 */
package com.miremex.ui;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Function call: a name, optional subscripts, the operands and, after ':', trailing arguments. A
 * list left out reads as empty.
 */
public class ChoiceNode extends Visitable {

	private final String functionName;
	private final List<LiteralNode> subscripts;
	private final List<Visitable> operands;
	private final List<Visitable> trailingArguments;

	public ChoiceNode(int line, int column, String functionName, List<LiteralNode> subscripts, List<Visitable> operands,
			List<Visitable> trailingArguments) {
		super(line, column);
		this.functionName = functionName;
		// Null lists become empty lists, so the getters never return null. Those empty lists from
		// Collections cannot be changed.
		this.subscripts = subscripts != null ? subscripts : Collections.<LiteralNode>emptyList();
		this.operands = operands != null ? operands : Collections.<Visitable>emptyList();
		this.trailingArguments = trailingArguments != null ? trailingArguments : Collections.<Visitable>emptyList();
		// The children are built before this node, so their parent links can only be set here.
		for (LiteralNode subscript : this.subscripts) {
			subscript.setParent(this);
		}
		for (Visitable operand : this.operands) {
			operand.setParent(this);
		}
		for (Visitable argument : this.trailingArguments) {
			argument.setParent(this);
		}
	}

	public String getFunctionName() {
		return functionName;
	}

	public List<LiteralNode> getSubscripts() {
		return subscripts;
	}

	public List<Visitable> getOperands() {
		return operands;
	}

	public List<Visitable> getTrailingArguments() {
		return trailingArguments;
	}

	/**
	 * Written as name[s](a,b:c).
	 */
	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		out.append(functionName);
		if (!subscripts.isEmpty()) {
			out.append('[');
			describeAll(subscripts, visited, out);
			out.append(']');
		}
		out.append('(');
		describeAll(operands, visited, out);
		// The colon appears only when trailing arguments exist, as in f(a:c) against f(a). The
		// parentheses are always written, so a call with no operands prints as f().
		if (!trailingArguments.isEmpty()) {
			out.append(':');
			describeAll(trailingArguments, visited, out);
		}
		out.append(')');
	}

	private static void describeAll(List<? extends ReflectiveNode> nodes, Set<ReflectiveNode> visited, StringBuilder out) {
		// A comma goes between items, never after the last one.
		for (Iterator<? extends ReflectiveNode> it = nodes.iterator(); it.hasNext();) {
			it.next().describe(visited, out);
			if (it.hasNext()) {
				out.append(',');
			}
		}
	}

	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visit(this);
	}
}
