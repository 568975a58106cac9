package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMConnector extends OMAbstractGraphicalElement {

    void setAutoAlign(Boolean autoAlign);

    void setPointList(OMPointList<?> pointList);

    void setSource(IConnectable source);

    void setTarget(IConnectable target);
}
