package com.miremex.objectmodel.elements.graphical.markup.gis;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.IFillable;

public interface OMGISRegion extends OMAbstractModelElement, IFillable, OMAbstractPointableGIS {
}
