package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.references.VariableReference;

public class Slider extends Control implements OMSlider {

    private String defaultValueCode;
    private OrientationEnum orientation;
    private String minValue;
    private String maxValue;
    private String step;
    private boolean linkTo;
    private VariableReference link;

    @Override
    public void setDefaultValueCode(String defaultValueCode) {
        this.defaultValueCode = defaultValueCode;
    }

    @Override
    public void setOrientation(OrientationEnum orientation) {
        this.orientation = orientation;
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
    public void setStep(String step) {
        this.step = step;
    }

    @Override
    public void setLinkTo(boolean linkTo) {
        this.linkTo = linkTo;
    }

    @Override
    public void setLink(VariableReference link) {
        this.link = link;
    }
}
