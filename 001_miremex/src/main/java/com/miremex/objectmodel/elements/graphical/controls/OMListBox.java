package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.references.VariableReference;

public interface OMListBox extends OMControlWithText, OMControl {

    void setDefaultValueCode(String defaultValueCode);

    void setMultipleSelection(Boolean multipleSelection);

    void setValues(String[] values);

    void setLinkTo(boolean linkTo);

    void setLink(VariableReference link);
}
