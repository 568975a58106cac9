/*
 * Base class that keeps a node's position and parent link and gives every node a text form.
 * describe, shared by toString and appendDescription, walks child nodes and collections with one
 * visited set per call. Subclasses override it with their own syntax.
 */
package com.miremex.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the parsed nodes: a position (line and column) and the node above. A node that does not
 * describe itself is described by its fields, read by reflection.
 */
public abstract class ReflectiveNode {

	private final int line;
	private final int column;
	private ReflectiveNode parent;

	public ReflectiveNode(int line, int column) {
		this.line = line;
		this.column = column;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public ReflectiveNode getParent() {
		return parent;
	}

	/**
	 * This is package-private, so only node constructors in this package link children to their
	 * parent.
	 */
	void setParent(ReflectiveNode parent) {
		this.parent = parent;
	}

	/**
	 * Appends the node as text, nodes below it included.
	 */
	public void appendDescription(StringBuilder out) {
		describe(new HashSet<ReflectiveNode>(), out);
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder();
		appendDescription(out);
		return out.toString();
	}

	/**
	 * Writes the class name and the fields as name=value, each node only once: a node met again is
	 * written by its class name alone.
	 */
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		out.append(getClass().getSimpleName());
		// The class name is written before the check, so a repeated node appears as just its name,
		// which keeps cyclic references from looping.
		if (!visited.add(this)) {
			return;
		}
		out.append('(');
		String separator = "";
		// The walk goes from the runtime class up to, but excluding, ReflectiveNode, so line,
		// column and parent are never written.
		for (Class<?> type = getClass(); type != ReflectiveNode.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				out.append(separator).append(field.getName()).append('=');
				separator = ",";
				try {
					field.setAccessible(true);
					describeValue(field.get(this), visited, out);
				} catch (IllegalAccessException e) {
					out.append('?');
				}
			}
		}
		out.append(')');
	}

	private static void describeValue(Object value, Set<ReflectiveNode> visited, StringBuilder out) {
		if (value instanceof ReflectiveNode) {
			((ReflectiveNode) value).describe(visited, out);
		} else if (value instanceof Collection) {
			out.append('[');
			String separator = "";
			for (Object element : (Collection<?>) value) {
				out.append(separator);
				separator = ",";
				describeValue(element, visited, out);
			}
			out.append(']');
		} else {
			// Other values go through StringBuilder.append(Object), so null prints as "null".
			out.append(value);
		}
	}
}
