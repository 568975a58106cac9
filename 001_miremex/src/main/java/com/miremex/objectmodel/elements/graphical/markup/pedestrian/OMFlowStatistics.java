package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMFlowStatistics extends OMAbstractModelElement {

    void setDX(double dx);

    void setDY(double dy);

    void setDirection(FlowStatisticsDirectionEnum direction);
}
