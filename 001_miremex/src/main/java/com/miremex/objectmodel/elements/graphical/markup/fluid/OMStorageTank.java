package com.miremex.objectmodel.elements.graphical.markup.fluid;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMStorageTank extends OMAbstractModelElement, OMAbstractFluidMarkup {

    void setDiameter(Double diameter);

    void setHeight(Double height);
}
