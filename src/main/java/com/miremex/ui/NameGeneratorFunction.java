/*
 * Registers a one-argument string function with Saxon that returns a new name on every call:
 * "coordinate_1", then "coordinate_2", and so on. The count is held per instance, so two instances
 * number their names independently, and reset starts the sequence over.
 */
package com.miremex.ui;

import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.ItemType;
import net.sf.saxon.s9api.OccurrenceIndicator;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.SequenceType;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmValue;

/**
 * Saxon extension function {com.miremex}nameGenerator. It takes one string argument, which it
 * ignores.
 */
class NameGeneratorFunction implements ExtensionFunction
{
	public NameGeneratorFunction()
	{
		reset();
	}

	@Override
	public QName getName()
	{
		return new QName("com.miremex", "nameGenerator");
	}

	@Override
	public SequenceType getResultType()
	{
		return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
	}

	@Override
	public SequenceType[] getArgumentTypes()
	{
		return new SequenceType[] { SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE) };
	}

	@Override
	public XdmValue call(XdmValue[] arguments)
	{
		// The count is incremented before use, so the first call after construction or reset
		// returns "coordinate_1".
		counter++;
		return new XdmAtomicValue("coordinate_" + counter);
	}

	public void reset()
	{
		counter = 0;
	}
	
	/**
	 * The counter is shared by every call on this instance and can also be reached from inside the
	 * package.
	 */
	int counter = 0;
}
