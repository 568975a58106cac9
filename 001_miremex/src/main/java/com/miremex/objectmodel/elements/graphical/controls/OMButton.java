package com.miremex.objectmodel.elements.graphical.controls;

public interface OMButton extends OMControlWithText, OMControl {

    void setLabelText(String labelText);

    void setLabelCode(String labelCode);
}
