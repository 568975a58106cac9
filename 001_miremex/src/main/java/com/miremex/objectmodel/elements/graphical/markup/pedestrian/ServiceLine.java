package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public class ServiceLine extends AbstractServiceUnit implements OMServiceLine {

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
