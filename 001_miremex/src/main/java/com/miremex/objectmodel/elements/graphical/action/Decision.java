package com.miremex.objectmodel.elements.graphical.action;

public class Decision extends AbstractActionElement implements OMDecision {

    private double width;
    private double height;
    private int appearance;
    private Integer fillColor;
    private String conditionCode;
    private OMAbstractActionElement trueAction;
    private OMAbstractActionElement falseAction;

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setConditionCode(String conditionCode) {
        this.conditionCode = conditionCode;
    }

    @Override
    public void setTrueAction(OMAbstractActionElement trueAction) {
        this.trueAction = trueAction;
    }

    @Override
    public void setFalseAction(OMAbstractActionElement falseAction) {
        this.falseAction = falseAction;
    }
}
