package com.miremex.objectmodel.elements.graphical.shapes.lines;

public abstract class BaseLine implements OMBaseLine {

    private int beginArrowSize;
    private int beginArrowStyle;
    private int endArrowSize;
    private int endArrowStyle;
    private String rotationCode;

    @Override
    public void setBeginArrowSize(int beginArrowSize) {
        this.beginArrowSize = beginArrowSize;
    }

    @Override
    public void setBeginArrowStyle(int beginArrowStyle) {
        this.beginArrowStyle = beginArrowStyle;
    }

    @Override
    public void setEndArrowSize(int endArrowSize) {
        this.endArrowSize = endArrowSize;
    }

    @Override
    public void setEndArrowStyle(int endArrowStyle) {
        this.endArrowStyle = endArrowStyle;
    }

    @Override
    public void setRotationCode(String rotationCode) {
        this.rotationCode = rotationCode;
    }
}
