/*
 * Abstract base for expression nodes; it only passes the source line and column up to Visitable.
 */
package com.miremex.ui;

public abstract class ExpressionNode extends Visitable
{
	public ExpressionNode(int line, int column)
	{
		super(line, column);
	}
}
