package com.miremex.objectmodel.elements.graphical.markup;

public interface OMAbstractShapedWall extends OMAbstractWall {

    void setRotation(float rotation);
}
