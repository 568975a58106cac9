package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public interface OMLegend {

    void setPlace(PlaceEnum place);

    void setTextColor(Integer textColor);

    void setSize(double size);
}
