package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public abstract class AbstractLineStyledShape implements OMAbstractLineStyledShape {

    private double lineWidth;
    private String lineWidthCode;
    private EnumLineStyle lineStyle;
    private String lineStyleCode;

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
