package com.miremex.objectmodel.elements.graphical.controls;

public class ProgressBar extends Control implements OMProgressBar {

    private OrientationEnum orientation;
    private Boolean showProgressString;
    private String progressStringCode;
    private String valueCode;
    private String minValue;
    private String maxValue;
    private String determinateCode;

    @Override
    public void setOrientation(OrientationEnum orientation) {
        this.orientation = orientation;
    }

    @Override
    public void setShowProgressString(Boolean showProgressString) {
        this.showProgressString = showProgressString;
    }

    @Override
    public void setProgressStringCode(String progressStringCode) {
        this.progressStringCode = progressStringCode;
    }

    @Override
    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }

    @Override
    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    @Override
    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void setDeterminateCode(String determinateCode) {
        this.determinateCode = determinateCode;
    }
}
