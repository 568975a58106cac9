/*
 * Immutable font description made of a name, style bits, size, and underline and strikethrough
 * flags. The four-argument constructor sets both extra flags to false.
 */
package com.miremex.ui;

public class FontSpec
{
	public FontSpec(String name, int style, int size)
	{
		this(name, style, size, false, false);
	}

	public FontSpec(String name, int style, int size, boolean underline, boolean strike)
	{
		this.fontName = name;
		this.styleFlags = style;
		this.size = size;
		this.underlined = underline;
		this.strikethrough = strike;
	}

	public String getFontName()
	{
		return fontName;
	}

	public int getStyleFlags()
	{
		return styleFlags;
	}

	public int getSize()
	{
		return size;
	}

	public boolean isStrikethrough()
	{
		return strikethrough;
	}

	public boolean isUnderlined()
	{
		return underlined;
	}

	@Override
	public String toString()
	{
		// Produces name|size|letters. Style bit 1 adds B, style bit 2 adds I, and the two booleans
		// add U and S. Style 3, underlined, gives "Arial|12|BIU". A null name prints as "null"
		// through String.valueOf.
		return new StringBuilder(String.valueOf(fontName)).append("|").append(size).append("|").append((styleFlags & 1) == 1 ? "B" : "").append((styleFlags & 2) == 2 ? "I" : "").append(underlined ? "U" : "")
				.append(strikethrough ? "S" : "").toString();
	}

	private final String fontName;
	private final int styleFlags, size;
	private final boolean underlined, strikethrough;
}
