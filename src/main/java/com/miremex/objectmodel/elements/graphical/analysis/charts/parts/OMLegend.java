/*
 * Contract for a legend's place, nullable text color and size; Legend implements it with plain
 * fields.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public interface OMLegend {

    PlaceEnum getPlace();

    void setPlace(PlaceEnum place);

    Integer getTextColor();

    void setTextColor(Integer textColor);

    double getSize();

    void setSize(double size);
}
