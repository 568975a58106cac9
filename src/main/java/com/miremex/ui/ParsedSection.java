/*
 * Immutable pair of a chart line's raw text and its chart title, both stored as given and only
 * read back.
 */
package com.miremex.ui;

/**
 * A line of a chart definition that could not be read, with the title of its chart.
 */
public class ParsedSection {

	private final String key;
	private final String title;

	public ParsedSection(String key, String title) {
		this.key = key;
		this.title = title;
	}

	/**
	 * The line as written.
	 */
	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}
}
