package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMQueueSerpentine extends OMAbstractMarkup, OMAbstractQueuePath {

    void setPointList(OMPointList<?> pointList);

    void setBeltBarrierColor(Integer beltBarrierColor);
}
