package com.miremex.objectmodel.elements.graphical.markup.fluid;

public interface OMStorageTank extends OMAbstractFluidMarkup {

    void setDiameter(Double diameter);

    void setHeight(Double height);
}
