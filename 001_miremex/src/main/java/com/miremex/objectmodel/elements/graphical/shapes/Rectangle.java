package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public class Rectangle extends AbstractShape implements OMRectangle {

    private Integer fillColor;
    private double width;
    private double height;
    private String widthCode;
    private String heightCode;
    private String scaleXCode;
    private String scaleYCode;
    private String scaleZCode;
    private String zHeightCode;
    private float rotation;
    private String rotationCode;
    private double lineWidth;
    private String lineWidthCode;
    private EnumLineStyle lineStyle;
    private String lineStyleCode;
    private String fillColorCode;
    private MaterialEnum fillMaterial;
    private MaterialEnum lineMaterial;
    private Integer lineColor;
    private String lineColorCode;

    @Override
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

    @Override
    public void setHeightCode(String heightCode) {
        this.heightCode = heightCode;
    }

    @Override
    public void setScaleXCode(String scaleXCode) {
        this.scaleXCode = scaleXCode;
    }

    @Override
    public void setScaleYCode(String scaleYCode) {
        this.scaleYCode = scaleYCode;
    }

    @Override
    public void setScaleZCode(String scaleZCode) {
        this.scaleZCode = scaleZCode;
    }

    @Override
    public void setZHeightCode(String zHeightCode) {
        this.zHeightCode = zHeightCode;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setRotationCode(String rotationCode) {
        this.rotationCode = rotationCode;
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

    @Override
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
    }

    @Override
    public void setFillMaterial(MaterialEnum fillMaterial) {
        this.fillMaterial = fillMaterial;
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
