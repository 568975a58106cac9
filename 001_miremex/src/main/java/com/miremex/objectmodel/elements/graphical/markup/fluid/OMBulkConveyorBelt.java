package com.miremex.objectmodel.elements.graphical.markup.fluid;

import com.miremex.objectmodel.elements.geometry.OMPointList;

public interface OMBulkConveyorBelt extends OMAbstractFluidMarkup {

    void setWidth(Double width);

    void setPointList(OMPointList<?> pointList);

    void setDrawStands(boolean drawStands);

    void setStandsLevel(double standsLevel);
}
