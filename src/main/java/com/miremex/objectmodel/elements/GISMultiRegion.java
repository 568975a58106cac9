/*
 * Groups several GIS regions under one title and an optional identifier. The identifier is a boxed
 * Long so it can be null when no value is set.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.markup.gis.OMGISRegion;

import java.util.ArrayList;
import java.util.List;

public class GISMultiRegion extends AbstractModelElement implements OMGISMultiRegion {

    private Long osmId;
    private String title;
    /**
     * Starts as an empty mutable list. getRegions returns this list itself, so callers add regions
     * through it, while setRegions replaces it, possibly with null.
     */
    private List<OMGISRegion> regions = new ArrayList<>();

    @Override
    public Long getOsmId() {
        return osmId;
    }

    @Override
    public void setOsmId(Long osmId) {
        this.osmId = osmId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public List<OMGISRegion> getRegions() {
        return regions;
    }

    @Override
    public void setRegions(List<OMGISRegion> regions) {
        this.regions = regions;
    }
}
