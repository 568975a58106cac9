package com.miremex.objectmodel.elements.graphical.action;

public class Break extends AbstractActionElement implements OMBreak {

    private double width;
    private double height;
    private boolean continueValue;
    private Integer fillColor;

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setContinue(boolean continueValue) {
        this.continueValue = continueValue;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }
}
