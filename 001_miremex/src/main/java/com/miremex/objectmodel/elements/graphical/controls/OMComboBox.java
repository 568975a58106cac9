package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.references.VariableReference;

public interface OMComboBox extends OMControlWithText, OMControl {

    void setDefaultValueCode(String defaultValueCode);

    void setEditable(boolean editable);

    void setValues(String[] values);

    void setLinkTo(boolean linkTo);

    void setLink(VariableReference link);
}
