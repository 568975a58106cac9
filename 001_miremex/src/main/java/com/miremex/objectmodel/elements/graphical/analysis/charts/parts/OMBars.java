package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public interface OMBars {

    void setDirection(DirectionEnum direction);

    void setRelativeWidth(double relativeWidth);
}
