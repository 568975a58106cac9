/*
 * Holds how links between agents are drawn: whether a line is shown, its style, width, color,
 * layering, and arrow kind and position, all set and read with no checks.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.LineArrowEnum;
import com.miremex.objectmodel.elements.graphical.LineArrowPositionEnum;
import com.miremex.objectmodel.elements.graphical.LineZOrderEnum;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public class AgentLinkAnimationProperties implements OMAgentLinkAnimationProperties {

    /**
     * Drawing is off and the width is zero until set.
     */
    private boolean drawLine;
    private EnumLineStyle lineStyle;
    private double lineWidth;
    /**
     * The color is a boxed Integer and stays null until set, as do the style, order and arrow
     * enums.
     */
    private Integer lineColor;
    private LineZOrderEnum lineZOrder;
    private LineArrowEnum lineArrow;
    private LineArrowPositionEnum lineArrowPosition;

    @Override
    public boolean isDrawLine() {
        return drawLine;
    }

    @Override
    public EnumLineStyle getLineStyle() {
        return lineStyle;
    }

    @Override
    public double getLineWidth() {
        return lineWidth;
    }

    @Override
    public Integer getLineColor() {
        return lineColor;
    }

    @Override
    public LineZOrderEnum getLineZOrder() {
        return lineZOrder;
    }

    @Override
    public LineArrowEnum getLineArrow() {
        return lineArrow;
    }

    @Override
    public LineArrowPositionEnum getLineArrowPosition() {
        return lineArrowPosition;
    }

    @Override
    public void setDrawLine(boolean drawLine) {
        // Turning drawing off leaves the other line settings as they were.
        this.drawLine = drawLine;
    }

    @Override
    public void setLineStyle(EnumLineStyle lineStyle) {
        // A null style is stored as given.
        this.lineStyle = lineStyle;
    }

    @Override
    public void setLineWidth(double lineWidth) {
        // Any double is accepted, including negative or NaN widths.
        this.lineWidth = lineWidth;
    }

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setLineZOrder(LineZOrderEnum lineZOrder) {
        this.lineZOrder = lineZOrder;
    }

    @Override
    public void setLineArrow(LineArrowEnum lineArrow) {
        this.lineArrow = lineArrow;
    }

    @Override
    public void setLineArrowPosition(LineArrowPositionEnum lineArrowPosition) {
        this.lineArrowPosition = lineArrowPosition;
    }
}
