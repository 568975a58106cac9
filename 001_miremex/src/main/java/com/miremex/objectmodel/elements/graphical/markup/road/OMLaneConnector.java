package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMLaneConnector extends OMAbstractModelElement {

    void setSourceLane(int sourceLane);

    void setTargetLane(int targetLane);

    void setCustomPoints(boolean customPoints);
}
