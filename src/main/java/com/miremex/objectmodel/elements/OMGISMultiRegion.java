/*
 * Groups several GIS regions under one title, with an OSM id held as a boxed Long that may be
 * null.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRegion;

import java.util.List;

public interface OMGISMultiRegion extends OMAbstractModelElement {

    Long getOsmId();

    void setOsmId(Long osmId);

    String getTitle();

    void setTitle(String title);

    List<OMGISRegion> getRegions();

    void setRegions(List<OMGISRegion> regions);
}
