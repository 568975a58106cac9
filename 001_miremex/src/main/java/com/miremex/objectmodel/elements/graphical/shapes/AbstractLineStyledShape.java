package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public abstract class AbstractLineStyledShape implements OMAbstractLineStyledShape {

    private double lineWidth;
    private String lineWidthCode;
    private EnumLineStyle lineStyle;
    private String lineStyleCode;
    private MaterialEnum lineMaterial;
    private Integer lineColor;
    private String lineColorCode;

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

    @Override
    public void setLineMaterial(MaterialEnum lineMaterial) {
        this.lineMaterial = lineMaterial;
    }

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setLineColorCode(String lineColorCode) {
        this.lineColorCode = lineColorCode;
    }
}
