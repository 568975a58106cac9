package com.miremex.objectmodel.elements.graphical.action;

public class DoWhileLoop extends AbstractActionElement implements OMDoWhileLoop {

    private double width;
    private double height;
    private Integer fillColor;
    private String conditionCode;

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setConditionCode(String conditionCode) {
        this.conditionCode = conditionCode;
    }
}
