package com.miremex.ui;

import java.awt.Color;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Element group that encloses other diagram elements and optionally describes an object.
 */
public class ElementGroup extends ReflectiveNode {
    private String name;
    private Color color;
    private int flags;
    private FontSpec shape;
    private Color fillColor;
    private Color lineColor;
    private Color textColor;
    private Color highlightColor;
    private Color shadowColor;
    private int width2;
    private int height2;
    private double scale;
    private ViewMode viewMode;
    private final List<BoundedElement> elements;
    private Map<Integer, BoundedElement> elementsById = null;

    public ElementGroup(int line, int column, String name, Color color, int flags, FontSpec shape, Color fillColor, Color lineColor, Color textColor,
        Color highlightColor, Color shadowColor, int width2, int height2, double scale, ViewMode viewMode, List<BoundedElement> elements) {
        super(line, column);
        this.name = name;
        this.color = color;
        this.flags = flags;
        this.shape = shape;
        this.fillColor = fillColor;
        this.lineColor = lineColor;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.shadowColor = shadowColor;
        this.width2 = width2;
        this.height2 = height2;
        this.scale = scale;
        this.viewMode = viewMode;
        // A null list becomes an empty one. Otherwise the given list is wrapped as a read-only
        // view, not copied.
        this.elements = elements != null ? Collections.unmodifiableList(elements) : Collections.<BoundedElement>emptyList();
        BoundedElement prev = null;
        // Every element gets this group as its back-reference.
        for (BoundedElement element : this.elements) {
            element.setParent(this);
            // If connector has target (connected or shadow target), set it to the connector.
            if (prev instanceof ConnectorShape && element instanceof NamedShape) {
                ConnectorShape connector = (ConnectorShape) prev;
                if ((connector.shape & 0x20) != 0 || connector.navigation != 0) {
                    NamedShape target = (NamedShape) element;
                    connector.setTarget(target);
                    target.setShadowTarget(connector);
                }
            }
            prev = element;
        }
    }

    /**
     * Name of the group.
     */
    public String getName() {
        return name;
    }

    /**
     * Color of the element group.
     */
    public Color getColor() {
        return color;
    }

    /**
     * Additional flags for groups.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Shape of the group.
     */
    public FontSpec getShape() {
        return shape;
    }

    /**
     * Actual color for currently user fill color.
     */
    public Color getFillColor() {
        return fillColor;
    }

    /**
     * Actual color for currently user line color.
     */
    public Color getLineColor() {
        return lineColor;
    }

    /**
     * Actual color for currently user text color.
     */
    public Color getTextColor() {
        return textColor;
    }

    /**
     * Actual color for currently user highlight color.
     */
    public Color getHighlightColor() {
        return highlightColor;
    }

    /**
     * Actual color for currently user shadow color.
     */
    public Color getShadowColor() {
        return shadowColor;
    }

    /**
     * Half of the group width.
     */
    public int getWidth2() {
        return width2;
    }

    /**
     * Half of the group height.
     */
    public int getHeight2() {
        return height2;
    }

    /**
     * Scale of the group.
     */
    public double getScale() {
        return scale;
    }

    /**
     * Mode of view for the given group.
     */
    public ViewMode getViewMode() {
        return viewMode;
    }

    /**
     * List of elements of the group.
     */
    public List<BoundedElement> getElements() {
        return elements;
    }

    /**
     * Analyzes elements in group and returns one with corresponding ID attribute.
     * @param id id to find element by
     * @return element with given id or {@code null} if no element with corresponding id was found
     */
    public BoundedElement getElementById(int id) {
        // Built once, on the first lookup, keyed by secondValue. When ids repeat, the later
        // element wins.
        if (elementsById == null) {
            // Init id-element mapping map
            elementsById = new HashMap<Integer, BoundedElement>();
            for (BoundedElement element : elements)
                elementsById.put(element.secondValue, element);
        }
        return elementsById.get(id);
    }

    public enum ViewMode {NORMAL, DONT_USE, TEMPLATE_VIEW}
}
