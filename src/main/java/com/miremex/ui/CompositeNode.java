/*
 * Root node of a parsed model file that becomes the parent of its entries, views and optional
 * trailer. describe writes them in that order and ends each view with a newline.
 */
package com.miremex.ui;

import java.util.List;
import java.util.Set;

/**
 * A parsed model file: its entries (equations, macros, imports), its sketch views and the lines
 * after the sketch (null when there are none).
 */
public class CompositeNode extends ReflectiveNode {

	private final List<GridPosition> children;
	private final List<ElementGroup> alternatives;
	private final LineList trailer;

	public CompositeNode(int line, int column, List<GridPosition> children, List<ElementGroup> alternatives, LineList trailer) {
		super(line, column);
		this.children = children;
		this.alternatives = alternatives;
		this.trailer = trailer;
		// children and alternatives must not be null, since both are iterated here; only trailer
		// may be null.
		for (GridPosition child : children) {
			child.setParent(this);
		}
		for (ElementGroup view : alternatives) {
			view.setParent(this);
		}
		if (trailer != null) {
			trailer.setParent(this);
		}
	}

	public List<GridPosition> getChildren() {
		return children;
	}

	public List<ElementGroup> getAlternatives() {
		return alternatives;
	}

	public LineList getTrailer() {
		return trailer;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder out) {
		for (GridPosition child : children) {
			child.describe(visited, out);
		}
		for (ElementGroup view : alternatives) {
			view.describe(visited, out);
			out.append('\n');
		}
		// A file with no lines after its sketch describes as its entries and views alone.
		if (trailer != null) {
			trailer.describe(visited, out);
		}
	}
}
