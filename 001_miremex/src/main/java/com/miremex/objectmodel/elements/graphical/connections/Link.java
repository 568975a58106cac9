package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Link extends AbstractGraphicalElement implements OMLink {

    private char polarity;
    private float polarityPosition;
    private OMPoint direction;
    private double height;
    private Integer color;
    private int lineWidth;
    private boolean delay;
    private IConnectable source;
    private IConnectable target;

    @Override
    public void setPolarity(char polarity) {
        this.polarity = polarity;
    }

    @Override
    public void setPolarityPosition(float polarityPosition) {
        this.polarityPosition = polarityPosition;
    }

    @Override
    public void setDirection(OMPoint direction) {
        this.direction = direction;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    @Override
    public void setSource(IConnectable source) {
        this.source = source;
    }

    @Override
    public void setTarget(IConnectable target) {
        this.target = target;
    }
}
