/*
 * Contract for a chart's bar settings: a direction and a relative width, each with a getter and a
 * setter.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public interface OMBars {

    DirectionEnum getDirection();

    void setDirection(DirectionEnum direction);

    double getRelativeWidth();

    void setRelativeWidth(double relativeWidth);
}
