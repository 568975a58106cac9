/*
 * Leaf node holding one string. describe appends the text unchanged, and accept passes the node to
 * the visitor's visit method.
 */
package com.miremex.ui;

import java.util.Set;

public class TextNode extends Visitable
{
	public TextNode(int line, int column, String text)
	{
		super(line, column);
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		buf.append(text);
	}

	@Override
	public void accept(ElementVisitor visitor)
	{
		visitor.visit(this);
	}

	private final String text;
}
