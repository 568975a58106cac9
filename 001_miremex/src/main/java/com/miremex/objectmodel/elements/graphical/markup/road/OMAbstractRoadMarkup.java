package com.miremex.objectmodel.elements.graphical.markup.road;

public interface OMAbstractRoadMarkup {

    void setOffset(Double offset);

    void setOnForwardSide(Boolean onForwardSide);
}
