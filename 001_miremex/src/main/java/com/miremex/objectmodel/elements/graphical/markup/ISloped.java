package com.miremex.objectmodel.elements.graphical.markup;

public interface ISloped {

    void setSloped(boolean sloped);

    void setSlope(OMSlope slope);
}
