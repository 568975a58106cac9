package com.miremex.objectmodel.elements.graphical.markup.road;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMRoadNetwork extends OMAbstractModelElement, IContainer {

    void setDrivingDirection(RoadDrivingDirectionEnum drivingDirection);

    void setLaneWidth(IUnitValue laneWidth);

    void setRoadBackgroundColor(Integer roadBackgroundColor);

    void setRoadBackgroundMaterial(MaterialEnum roadBackgroundMaterial);

    void setLanesDelimitingLineStyle(RoadLineStyleEnum lanesDelimitingLineStyle);

    void setLanesDelimitingLineColor(Integer lanesDelimitingLineColor);

    void setDirectionsDelimitingLineStyle(RoadLineStyleEnum directionsDelimitingLineStyle);

    void setDirectionsDelimitingLineColor(Integer directionsDelimitingLineColor);

    void setShowLaneConnectors(boolean showLaneConnectors);

    void setSignalStateAnimationVisible(boolean signalStateAnimationVisible);
}
