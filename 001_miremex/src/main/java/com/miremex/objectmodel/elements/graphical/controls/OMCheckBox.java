package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.references.VariableReference;

public interface OMCheckBox extends OMControlWithText, OMControl {

    void setLabelText(String labelText);

    void setDefaultValueCode(String defaultValueCode);

    void setLabelCode(String labelCode);

    void setLinkTo(boolean linkTo);

    void setLink(VariableReference link);
}
