package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMAbstractRoadMarkup extends OMAbstractMarkup {

    void setOffset(Double offset);

    void setOnForwardSide(Boolean onForwardSide);
}
