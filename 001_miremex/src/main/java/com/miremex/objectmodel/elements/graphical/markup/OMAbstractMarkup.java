package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.graphical.IElementWithInspectionWindow;

public interface OMAbstractMarkup extends IElementWithInspectionWindow {

    void setZ(double z);
}
