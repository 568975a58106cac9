package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMConnector extends OMAbstractGraphicalElement {

    boolean isAutoAlign();

    void setAutoAlign(Boolean autoAlign);

    OMPointList<OMPoint> getPointList();

    void setPointList(OMPointList<OMPoint> pointList);

    IConnectable getSource();

    void setSource(IConnectable source);

    IConnectable getTarget();

    void setTarget(IConnectable target);
}
