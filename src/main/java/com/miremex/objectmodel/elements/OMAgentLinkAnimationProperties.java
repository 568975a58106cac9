/*
 * Describes how a link between agents is drawn: whether a line appears, its style, width, color,
 * z-order, and the arrow with its position. Each setting is a getter and setter pair, and fillFrom
 * copies all seven settings from another instance through this object's own setters.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.LineArrowEnum;
import com.miremex.objectmodel.elements.graphical.LineArrowPositionEnum;
import com.miremex.objectmodel.elements.graphical.LineZOrderEnum;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public interface OMAgentLinkAnimationProperties {

    boolean isDrawLine();

    void setDrawLine(boolean drawLine);

    EnumLineStyle getLineStyle();

    void setLineStyle(EnumLineStyle lineStyle);

    double getLineWidth();

    void setLineWidth(double lineWidth);

    Integer getLineColor();

    void setLineColor(Integer lineColor);

    LineZOrderEnum getLineZOrder();

    void setLineZOrder(LineZOrderEnum lineZOrder);

    LineArrowEnum getLineArrow();

    void setLineArrow(LineArrowEnum lineArrow);

    LineArrowPositionEnum getLineArrowPosition();

    void setLineArrowPosition(LineArrowPositionEnum lineArrowPosition);

    /**
     * Takes every setting of the other properties.
     */
    default void fillFrom(OMAgentLinkAnimationProperties other) {
        // Each argument is read from other before the matching setter runs, so a null other throws
        // NullPointerException here, before this object has changed.
        setDrawLine(other.isDrawLine());
        setLineStyle(other.getLineStyle());
        setLineWidth(other.getLineWidth());
        setLineColor(other.getLineColor());
        setLineZOrder(other.getLineZOrder());
        setLineArrow(other.getLineArrow());
        setLineArrowPosition(other.getLineArrowPosition());
    }
}
