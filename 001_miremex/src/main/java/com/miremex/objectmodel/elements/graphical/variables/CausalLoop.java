package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class CausalLoop extends AbstractGraphicalElement implements OMCausalLoop {

    private boolean clockwise;
    private String type;
    private Integer color;
    private String text;

    @Override
    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
