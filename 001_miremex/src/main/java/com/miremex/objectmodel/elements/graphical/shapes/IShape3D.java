package com.miremex.objectmodel.elements.graphical.shapes;

public interface IShape3D {

    void setZCode(String zCode);

    void setZ(double z);
}
