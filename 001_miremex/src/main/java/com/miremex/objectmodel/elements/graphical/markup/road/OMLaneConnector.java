package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;

public interface OMLaneConnector extends OMAbstractModelElement, IPolylineModel<OMPoint2D> {

    void setSourceLane(int sourceLane);

    void setTargetLane(int targetLane);

    void setCustomPoints(boolean customPoints);
}
