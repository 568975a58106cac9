package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.references.VariableReference;

public interface OMSlider extends OMControl {

    void setDefaultValueCode(String defaultValueCode);

    void setOrientation(OrientationEnum orientation);

    void setMinValue(String minValue);

    void setMaxValue(String maxValue);

    void setStep(String step);

    void setLinkTo(boolean linkTo);

    void setLink(VariableReference link);
}
