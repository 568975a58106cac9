/*
 * Expression node that keeps a wrapped expression and a list of ignored names. Only the wrapped
 * node gets this node as its parent, since the names are plain strings.
 */
package com.miremex.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Expression followed by :IGNORE: and the names whose references it ignores.
 */
public class IgnoreNode extends Visitable {

	private final Visitable wrapped;
	private final List<String> ignoredNames;

	public IgnoreNode(int line, int column, Visitable wrapped, List<String> ignoredNames) {
		super(line, column);
		this.wrapped = wrapped;
		this.ignoredNames = ignoredNames;
		wrapped.setParent(this);
	}

	public Visitable getWrapped() {
		return wrapped;
	}

	public List<String> getIgnoredNames() {
		return ignoredNames;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		wrapped.describe(visited, out);
		out.append(" :IGNORE: ");
		// Names are joined with commas and no spaces, so [a, b] gives "x :IGNORE: a,b". An empty
		// list leaves the marker with nothing after it.
		for (Iterator<String> it = ignoredNames.iterator(); it.hasNext();) {
			out.append(it.next());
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
