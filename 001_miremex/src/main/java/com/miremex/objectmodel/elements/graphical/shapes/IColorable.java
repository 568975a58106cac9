package com.miremex.objectmodel.elements.graphical.shapes;

public interface IColorable {

    void setColor(Integer color);

    void setColorCode(String colorCode);
}
