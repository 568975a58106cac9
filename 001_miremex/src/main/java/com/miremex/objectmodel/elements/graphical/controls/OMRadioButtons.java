package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.references.VariableReference;

public interface OMRadioButtons extends OMControlWithText, OMControl {

    void setDefaultValueCode(String defaultValueCode);

    void setOrientation(OrientationEnum orientation);

    void setValues(String[] values);

    void setLinkTo(boolean linkTo);

    void setLink(VariableReference link);
}
