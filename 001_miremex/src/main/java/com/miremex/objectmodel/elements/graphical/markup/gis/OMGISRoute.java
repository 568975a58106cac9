package com.miremex.objectmodel.elements.graphical.markup.gis;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMGISRoute extends OMAbstractModelElement, OMAbstractPointableGIS {

    void setBidirectional(boolean bidirectional);
}
