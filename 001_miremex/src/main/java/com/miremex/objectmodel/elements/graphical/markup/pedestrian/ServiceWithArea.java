package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.OMLabel;

public class ServiceWithArea extends Services implements OMServiceWithArea {

    private double x;
    private double y;
    private OMLabel label;
    private boolean publicFlag;
    private boolean showAtRuntime;
    private boolean showLabel;

    @Override
    public double getX() {
        return x;
    }

    @Override
    public void setX(double x) {
        this.x = x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void setLabel(OMLabel label) {
        this.label = label;
    }

    @Override
    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    @Override
    public void setShowAtRuntime(boolean showAtRuntime) {
        this.showAtRuntime = showAtRuntime;
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }
}
