package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class ServiceLine extends AbstractGraphicalElement implements OMServiceLine {

    private double dx;
    private double dy;
    private boolean bidirectional;

    @Override
    public void setDX(double dx) {
        this.dx = dx;
    }

    @Override
    public void setDY(double dy) {
        this.dy = dy;
    }

    @Override
    public void setBidirectional(boolean bidirectional) {
        this.bidirectional = bidirectional;
    }
}
