/*
 * Control point that also carries a caption, a list of literal nodes and a description. All
 * drawing and placement values go straight to the ControlPoint constructor, and this class adds
 * only the three extra fields and their getters.
 */
package com.miremex.ui;

import java.awt.Color;
import java.util.List;

/**
 * An element that is both relocatable and styled
 */
public final class StyledElement extends ControlPoint {
    private final String caption;
    private final List<LiteralNode> items;
    private final String description;

    public StyledElement(
            int line,
            int column,
            int id, int x,
            int y, int halfWidth,
            int halfHeight, int shape,
            int bits, int hiddenLevel,
            int fontFlags, int textPosition,
            int textOptions, int boxWidth,
            int navigation,
            Color lineColor,
            Color highlightColor,
            FontSpec font,
            Color fillColor,
            String caption,
            List<LiteralNode> items,
            String description
    ) {
        // The literal 12 always fills the third superclass argument, before id, so callers cannot
        // choose that value for this class.
        super(line, column, 12, id, x,
                y, halfWidth,
                halfHeight, shape,
                bits, hiddenLevel,
                fontFlags, textPosition,
                textOptions, boxWidth,
                navigation,
                lineColor,
                highlightColor,
                font,
                fillColor) ;
        // The items list is kept as the given reference, and getItems returns that same reference.
        this.caption = caption;
        this.items = items;
        this.description = description;
    }

    public String getCaption() {
        return caption;
    }

    public List<LiteralNode> getItems() {
        return items;
    }

    public String getDescription() {
        return description;
    }
}
