package com.miremex.objectmodel.elements.graphical.markup.gis;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.IFillable;

public interface OMGISPoint extends OMAbstractModelElement, OMAbstractGISMarkup, IFillable {

    void setLatitude(double latitude);

    void setLongitude(double longitude);

    void setRadius(int radius);

    void setRadiusCode(String radiusCode);
}
