/*
 * Literal node for the most negative long value; it passes that value's fixed text to
 * LongMinValueLiteral.
 */
package com.miremex.ui;

public final class LongMinValue extends LongMinValueLiteral
{
	public LongMinValue(int line, int column)
	{
		super(line, column, "-9223372036854775808L");
	}
}
