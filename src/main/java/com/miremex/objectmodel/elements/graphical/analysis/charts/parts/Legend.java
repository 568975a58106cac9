/*
 * Holds a chart legend's settings as plain fields behind OMLegend: a place, a text color that may
 * be null, and a size. Each setter stores its value as given, with no checks.
 */
package com.miremex.objectmodel.elements.graphical.analysis.charts.parts;

public class Legend implements OMLegend {

    private PlaceEnum place;
    private Integer textColor;
    /**
     * Starts at 0.0 until set.
     */
    private double size;

    @Override
    public PlaceEnum getPlace() {
        return place;
    }

    @Override
    public void setPlace(PlaceEnum place) {
        this.place = place;
    }

    @Override
    public Integer getTextColor() {
        return textColor;
    }

    @Override
    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    @Override
    public double getSize() {
        return size;
    }

    @Override
    public void setSize(double size) {
        this.size = size;
    }
}
