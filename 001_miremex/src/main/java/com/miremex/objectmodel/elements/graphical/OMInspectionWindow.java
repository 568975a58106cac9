package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMInspectionWindow extends OMAbstractModelElement {

    void setCoordinatesConfigured(boolean coordinatesConfigured);

    void setShowOnStartup(boolean showOnStartup);

    void setX(double x);

    void setY(double y);

    void setInspectionWindowCode(String inspectionWindowCode);

    void setWidth(double width);

    void setHeight(double height);

    void setVisibleOnUpperLevel(boolean visibleOnUpperLevel);
}
