package com.miremex.objectmodel.elements.graphical.markup.railroad;

import com.miremex.objectmodel.elements.graphical.markup.AbstractMarkup;

public class RailStopline extends AbstractMarkup implements OMRailStopline {

    private double offset;

    @Override
    public void setOffset(double offset) {
        this.offset = offset;
    }
}
