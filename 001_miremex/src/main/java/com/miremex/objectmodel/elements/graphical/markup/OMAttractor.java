package com.miremex.objectmodel.elements.graphical.markup;

public interface OMAttractor extends OMAbstractMarkup {

    void setRotation(Float rotation);
}
