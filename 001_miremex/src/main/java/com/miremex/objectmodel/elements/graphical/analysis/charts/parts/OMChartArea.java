package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMChartArea {

    void setXOffset(double xOffset);

    void setYOffset(double yOffset);

    void setWidth(double width);

    void setHeight(double height);

    OMAbstractModelElement getParent();

    void setBackgroundColor(Integer backgroundColor);

    void setBorderColor(Integer borderColor);

    void setGridColor(Integer gridColor);
}
