/*
 * Base for named elements that carry an optional list of subscript items and an optional list of
 * exception item lists. The constructor makes this group the parent of every item in both lists.
 * describe writes the name, the subscripts in brackets and the exception lists after an :EXCEPT:
 * marker.
 */
package com.miremex.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

abstract class ItemGroup extends SizedElementBase
{
	ItemGroup(int line, int column, String name, List<LiteralNode> items, List<List<LiteralNode>> exceptions)
	{
		super(line, column);
		this.name = name;
		// Null lists are kept as null and not replaced with empty ones. The null-versus-non-null
		// state drives isSubscripted and describe.
		if (items != null)
		{
			this.items = items;
			for (LiteralNode item : items)
				item.setParent(this);
		}
		else
			this.items = null;
		if (exceptions != null)
		{
			this.exceptions = exceptions;
			for (List<LiteralNode> item : exceptions)
				for (LiteralNode val : item)
					val.setParent(this);
		}
		else
			this.exceptions = null;
	}

	public List<LiteralNode> getSubscripts()
	{
		return items;
	}

	public List<List<LiteralNode>> getExceptions()
	{
		return exceptions;
	}

	/**
	 * This tests only for null, so an empty subscript list still counts as subscripted.
	 */
	public boolean isSubscripted()
	{
		return items != null;
	}

	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		if (name != null)
			buf.append(name);
		if (items != null)
		{
			buf.append('[');
			Iterator<LiteralNode> iter = items.iterator();
			while (iter.hasNext())
			{
				iter.next().describe(visited, buf);
				if (iter.hasNext())
					buf.append(',');
			}
			buf.append(']');
		}
		if (exceptions != null)
		{
			buf.append(":EXCEPT:");
			Iterator<List<LiteralNode>> it = exceptions.iterator();
			while (it.hasNext())
			{
				buf.append('[');
				Iterator<LiteralNode> iter = it.next().iterator();
				while (iter.hasNext())
				{
					iter.next().describe(visited, buf);
					if (iter.hasNext())
						buf.append(',');
				}
				buf.append(']');
				if (it.hasNext())
					buf.append(',');
			}
		}
	}

	final String name;
	private final List<LiteralNode> items;
	private final List<List<LiteralNode>> exceptions;
}
