/*
 * Tree node holding an ordered list of child nodes. It makes itself the parent of each child and
 * describes the children one after another.
 */
package com.miremex.ui;

import java.util.List;
import java.util.Set;

public class ListNode extends Visitable
{
	public ListNode(int line, int column, List<Visitable> childList)
	{
		super(line, column);
		this.children = childList;
		// childList must be non-null, since it is iterated here without a check.
		for (Visitable child : childList)
			child.setParent(this);
	}
	
	public List<Visitable> getChildren()
	{
		return children;
	}
	
	@Override
	public void accept(ElementVisitor visitor)
	{
		visitor.visit(this);
	}
	
	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		// Each child is followed by a space, so the output ends with a trailing space, or is empty
		// when there are no children.
		for (Visitable child : children)
		{
			child.describe(visited, buf);
			buf.append(' ');
		}
	}

	private final List<Visitable> children;
}
