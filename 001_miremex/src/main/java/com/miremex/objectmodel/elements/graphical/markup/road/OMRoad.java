package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMRoad extends OMAbstractModelElement, IContainer {

    void setDelimiterWidth(IUnitValue delimiterWidth);

    void setRoadDelimiterColor(Integer roadDelimiterColor);

    void setRoadDelimiterMaterial(MaterialEnum roadDelimiterMaterial);

    void setForwardLanesCount(Integer forwardLanesCount);

    void setBidirectional(Boolean bidirectional);

    void setBackwardLanesCount(Integer backwardLanesCount);

    void setPointList(OMPointList<?> pointList);
}
