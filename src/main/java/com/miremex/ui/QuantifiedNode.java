/*
 * Named node with a mode, optional subscript items, optional exception lists and an optional body
 * node that describes its contents. Only the body is given this node as its parent. describe
 * writes the name, the mode when it is not NORMAL, and the body after " := ".
 */
package com.miremex.ui;

import java.util.List;
import java.util.Set;

public class QuantifiedNode extends SizedElementBase
{
	public QuantifiedNode(int line, int column, String name, Mode mode, List<LiteralNode> items, List<List<LiteralNode>> exceptions, Visitable child)
	{
		super(line, column);
		this.name = name;
		this.mode = mode;
		this.items = items;
		this.exceptions = exceptions;
		this.body = child;
		// The body becomes this node's child here, while items and exceptions are stored without
		// setting any parent.
		if (child != null)
			child.setParent(this);
	}
	
	public String getName()
	{
		return name;
	}
	
	public Mode getMode()
	{
		return mode;
	}
	
	public List<LiteralNode> getItems()
	{
		return items;
	}
	
	public List<List<LiteralNode>> getExceptions()
	{
		return exceptions;
	}
	
	public Visitable getBody()
	{
		return body;
	}
	
	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		buf.append(name);
		// Example output for a RAW node with a body: "x:RAW: := ...". For NORMAL the mode part is
		// left out.
		if (mode != Mode.NORMAL)
			buf.append(':').append(mode).append(':');
		if (body != null)
		{
			buf.append(" := ");
			body.describe(visited, buf);
		}
	}

	private final String name;
	private final Mode mode;
	private final List<LiteralNode> items;
	private final List<List<LiteralNode>> exceptions;
	private final Visitable body;
	
	/**
	 * describe prints these constants through their enum names, so renaming one changes the
	 * output.
	 */
	public static enum Mode
	{
		NORMAL,
		RAW,
		LOOK_FORWARD,
		HOLD_BACKWARD,
		INTERPOLATE;
	}
}
