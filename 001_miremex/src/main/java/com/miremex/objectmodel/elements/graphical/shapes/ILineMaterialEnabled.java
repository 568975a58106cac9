package com.miremex.objectmodel.elements.graphical.shapes;

public interface ILineMaterialEnabled {

    void setLineMaterial(MaterialEnum lineMaterial);
}
