package com.miremex.objectmodel.elements.graphical.shapes;

public class Rectangle extends AbstractShape implements OMRectangle {

    private Integer lineColor;
    private int fillColor;
    private double width;
    private double height;
    private String fillColorCode;
    private String widthCode;
    private String heightCode;
    private String scaleXCode;
    private String scaleYCode;
    private String scaleZCode;
    private String zHeightCode;
    private float rotation;
    private String rotationCode;

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setFillColor(int fillColor) {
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
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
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
}
