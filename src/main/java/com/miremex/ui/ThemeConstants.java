/*
 * Interface constants for icon size, row and column sizes, the margin and two SWT colors. The
 * colors are created once, when the interface is initialized, and are shared by everything that
 * reads them.
 */
package com.miremex.ui;

import com.miremex.util.ColorTools;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

/**
 * Shared sizes and colors
 */
public interface ThemeConstants {

    Dimension ICON_SIZE = new Dimension(22, 18);
    int ROW_HEIGHT = 16;
    int COLUMN_WIDTH = 16;
    int MARGIN = 16;
    int LARGE_ROW_HEIGHT = 24;
    Color HIGHLIGHT_COLOR = ColorTools.createColor(new RGB(234, 193, 83));
    Color BORDER_COLOR = ColorTools.createColor(new RGB(75, 114, 141));
}
