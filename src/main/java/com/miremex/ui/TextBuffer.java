/*
 * Mutable pair of a name and a value, both starting as empty strings; reset sets both back to
 * empty.
 */
package com.miremex.ui;

public class TextBuffer
{
	TextBuffer()
	{
		name = "";
		value = "";
	}
	
	public void reset()
	{
		name = "";
		value = "";
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	private String name;
	private String value;
}
