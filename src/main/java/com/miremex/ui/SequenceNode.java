/*
 * Node holding a label and a fixed list of items. The list is wrapped so callers cannot change it.
 * describe writes the label and the items in brackets, and accept passes the node to the visitor.
 */
package com.miremex.ui;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SequenceNode extends Visitable
{
	public SequenceNode(int line, int column, String label, List<LiteralNode> items)
	{
		super(line, column);
		this.label = label;
		// A null list becomes an empty list, so items is never null. Otherwise the list is wrapped
		// as a read-only view of the caller's list.
		this.items = items != null ? Collections.unmodifiableList(items) : Collections.<LiteralNode>emptyList();
		for (LiteralNode item : this.items)
			item.setParent(this);
	}
	
	public String getLabel()
	{
		return label;
	}

	public List<LiteralNode> getItems()
	{
		return items;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		// Example output: "s[a,b]", or "s[]" with no items. A null label prints as "null".
		buf.append(label).append('[');
		if (items != null)
		{
			Iterator<LiteralNode> iter = items.iterator();
			while (iter.hasNext())
			{
				iter.next().describe(visited, buf);
				if (iter.hasNext())
					buf.append(',');
			}
		}
		buf.append(']');
	}
	
	@Override
	public void accept(ElementVisitor visitor)
	{
		visitor.visit(this);
	}

	private final String label;

	private final List<LiteralNode> items;
}
