package com.miremex.objectmodel.elements.graphical;

public interface IFillable {

    void setFillColor(Integer fillColor);

    void setFillColorCode(String fillColorCode);
}
