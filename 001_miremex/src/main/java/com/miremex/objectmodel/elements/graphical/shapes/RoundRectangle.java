package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public class RoundRectangle extends Rectangle implements OMRoundRectangle {

    private Integer fillColor;
    private double arcRadius;
    private String radiusCode;
    private double lineWidth;
    private String lineWidthCode;
    private EnumLineStyle lineStyle;
    private String lineStyleCode;

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setArcRadius(double arcRadius) {
        this.arcRadius = arcRadius;
    }

    @Override
    public void setRadiusCode(String radiusCode) {
        this.radiusCode = radiusCode;
    }

    @Override
    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void setLineWidthCode(String lineWidthCode) {
        this.lineWidthCode = lineWidthCode;
    }

    @Override
    public void setLineStyle(EnumLineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    @Override
    public void setLineStyleCode(String lineStyleCode) {
        this.lineStyleCode = lineStyleCode;
    }
}
