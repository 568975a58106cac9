package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.references.VariableReference;

public interface OMEditBox extends OMControlWithText, OMControl {

    void setDefaultValueCode(String defaultValueCode);

    void setMinValue(String minValue);

    void setMaxValue(String maxValue);

    void setLinkTo(boolean linkTo);

    void setLink(VariableReference link);
}
