/*
 * Holds one shared size constant for branches; Dimension has public width and height fields, so
 * changing SIZE would change it for every reader.
 */
package com.miremex.ui;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * Stand-in for the IDE's figure of a statechart branch, which its editor draws; the library reads
 * only its size, as a branch's reach from its centre on each side.
 */
public class BranchFigure {

	public static final Dimension SIZE = new Dimension(10, 10);
}
