package com.miremex.objectmodel.elements.graphical.markup.fluid;

import com.miremex.objectmodel.elements.geometry.OMPointList;

public interface OMPipe extends OMAbstractFluidMarkup {

    void setDiameter(Double diameter);

    void setPointList(OMPointList<?> pointList);
}
