package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRegion;

import java.util.List;

public interface OMGISMultiRegion extends OMAbstractModelElement {

    void setOsmId(Long osmId);

    void setTitle(String title);

    void setRegions(List<OMGISRegion> regions);
}
