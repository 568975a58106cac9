package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class FlowStatistics extends AbstractModelElement implements OMFlowStatistics {

    private double dx;
    private double dy;
    private FlowStatisticsDirectionEnum direction;

    @Override
    public void setDX(double dx) {
        this.dx = dx;
    }

    @Override
    public void setDY(double dy) {
        this.dy = dy;
    }

    @Override
    public void setDirection(FlowStatisticsDirectionEnum direction) {
        this.direction = direction;
    }
}
