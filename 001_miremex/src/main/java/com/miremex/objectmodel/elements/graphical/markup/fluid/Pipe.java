package com.miremex.objectmodel.elements.graphical.markup.fluid;

import com.miremex.objectmodel.elements.geometry.OMPointList;

public class Pipe extends AbstractFluidMarkup implements OMPipe {

    private Double diameter;
    private OMPointList<?> pointList;

    @Override
    public void setDiameter(Double diameter) {
        this.diameter = diameter;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }
}
