/*
 * Describes a named pattern as an ordered list of parts, each a literal string or a numeric range
 * such as x1 to x3, plus optional named modifier lists. The pattern can also be an alias, built
 * from one string. Iterating the pattern expands every part into concrete names, ranges into each
 * of their values. describe writes either the part list with its modifiers or the alias form.
 */
package com.miremex.ui;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Pattern2 extends SizedElementBase implements Iterable<String>
{
	/**
	 * An empty or null part list is rejected, so the iterator always has at least one part.
	 * Modifiers may be null. When present, each one gets this pattern as its parent.
	 */
	public Pattern2(int line, int column, String name, List<Part> parts, List<NamedList> modifiers)
	{
		super(line, column);
		this.name = name;
		if (parts == null || parts.isEmpty())
			throw new IllegalArgumentException(ConverterMessages.emptyPattern);
		this.parts = parts;
		this.modifiers = modifiers;
		if (modifiers != null)
			for (NamedList item : modifiers)
				item.setParent(this);
		this.alias = null;
	}
	
	/**
	 * A null alias is rejected before any field is set.
	 */
	public Pattern2(int line, int column, String name, String arg)
	{
		super(line, column);
		if (arg == null)
			throw new IllegalArgumentException();
		this.name = name;
		this.parts = Collections.<Part>singletonList(new Literal(arg));
		// In the alias form, the one part is a Literal and the only modifier a NamedList, both
		// named after the alias.
		this.modifiers = Collections.singletonList(new NamedList(-1, -1, arg, null));
		this.alias = arg;
	}

	public String getName()
	{
		return name;
	}

	public List<Part> getParts()
	{
		return parts;
	}

	public List<NamedList> getRanges()
	{
		return modifiers;
	}
	
	public String getAlias()
	{
		return alias;
	}
	
	@Override
	void describe(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		// In the normal form, every part is followed by ", ", including the last: "p : a, (x1-x3),
		// ->m1,m2". The alias form writes "p<->q".
		buf.append(name);
		if (alias == null)
		{
			buf.append(" : ");
			for (Part term : parts)
				buf.append(term).append(", ");
			if (modifiers != null)
			{
				buf.append("->");
				appendRanges(visited, buf);
			}
		}
		else
			buf.append("<->").append(alias);
	}
	
	/**
	 * Modifiers must be non-null here. describe calls this only after checking for null.
	 */
	public void appendRanges(Set<ReflectiveNode> visited, StringBuilder buf)
	{
		Iterator<NamedList> iter = modifiers.iterator();
		while (iter.hasNext())
		{
			iter.next().describe(visited, buf);
			if (iter.hasNext())
				buf.append(',');
		}
	}

	@Override
	public Iterator<String> iterator()
	{
		// Expands the parts in order: a Literal yields its text, and a Range yields every value
		// from its start to its end. For parts [a, (x1-x3)] the result is a, x1, x2, x3.
		return new Iterator<String>()
		{
			private Iterator<Part> partsIterator = parts.iterator();
			private Iterator<String> rangeIterator = null;

			@Override
			public boolean hasNext()
			{
				if (partsIterator.hasNext() || rangeIterator != null && rangeIterator.hasNext())
					return true;
				return false;
			}

			@Override
			public String next()
			{
				// An unfinished range is drained first. Once it is empty, it is dropped so that
				// the next part is read.
				if (rangeIterator != null)
				{
					if (rangeIterator.hasNext())
						return rangeIterator.next();
					rangeIterator = null;
				}
				Part term = partsIterator.next();
				if (term instanceof Literal)
					return ((Literal) term).text;
				// Any part that is not a Literal is cast to Range, so a Part of any other kind
				// fails with a ClassCastException.
				rangeIterator = ((Range) term).iterator();
				return rangeIterator.next();
			}

			@Override
			public void remove()
			{
				throw new UnsupportedOperationException();
			}
		};
	}

	private final String name;
	private final List<Part> parts;
	private final List<NamedList> modifiers;
	private final String alias;

	/**
	 * A part of the pattern: a Literal or a Range.
	 */
	public interface Part
	{
	}

	// Данные (часть описателя)
	public static class Literal implements Part
	{
		public Literal(String text)
		{
			this.text = text;
		}
		
		public String getText()
		{
			return text;
		}

		@Override
		public String toString()
		{
			return text;
		}

		private final String text;
	}

	// Диапазон (часть описателя)
	public static class Range implements Part, Iterable<String>
	{
		public Range(String from, String to) throws Exception
		{
			// Обе границы имеют общий префикс и числовой хвост; диапазон включает обе границы
			int lzFrom = BitUtils.numericSuffixStart(from), lzTo = BitUtils.numericSuffixStart(to);
			// The pattern is rejected when either bound has no numeric suffix, when the suffixes
			// start at different positions, or when the start is not below the end. A single-value
			// range such as x3 to x3 is therefore refused. The assignments to start and end happen
			// inside this condition. Only the suffix positions are compared, not the prefixes, and
			// the prefix is taken from the lower bound.
			if (lzFrom < 0 || lzTo < 0 || lzFrom != lzTo || (start = Integer.parseInt(from.substring(lzFrom))) >= (end = Integer.parseInt(to.substring(lzTo))))
				throw new Exception(String.format(ConverterMessages.invalidRange, from, to));
			this.prefix = from.substring(0, lzFrom);
			this.from = from;
			this.to = to;
		}
		
		public String getFrom()
		{
			return from;
		}
		
		public String getTo()
		{
			return to;
		}

		@Override
		public String toString()
		{
			return new StringBuilder("(").append(from).append("-").append(to).append(")").toString();
		}

		@Override
		public Iterator<String> iterator()
		{
			return new Iterator<String>()
			{
				// Counts from start up to and including end. For x1 to x3 it yields x1, x2 and x3,
				// then hasNext turns false.
				private int current = start;

				@Override
				public boolean hasNext()
				{
					return current <= end;
				}

				@Override
				public String next()
				{
					return (new StringBuilder(prefix).append(current++)).toString();
				}

				@Override
				public void remove()
				{
					throw new UnsupportedOperationException();
				}
			};
		}
		
		private final String from, to;
		private final int start, end;
		private final String prefix;
	}
}
