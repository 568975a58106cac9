package com.miremex.objectmodel.elements.graphical;

public interface ILineColorable {

    void setLineColor(Integer lineColor);

    void setLineColorCode(String lineColorCode);
}
