package com.miremex.objectmodel.elements.graphical.shapes;

public interface IShape3DHeight {

    void setZHeight(double zHeight);
}
