/*
 * Node type that carries only a line and column, passed unchanged to ReflectiveNode.
 */
package com.miremex.ui;

public class GridPosition extends ReflectiveNode {

	public GridPosition(int line, int column) {
		super(line, column);
	}

}
