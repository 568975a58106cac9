package com.miremex.objectmodel.elements.graphical.shapes;

public interface IFillMaterialEnabled {

    void setFillMaterial(MaterialEnum fillMaterial);
}
