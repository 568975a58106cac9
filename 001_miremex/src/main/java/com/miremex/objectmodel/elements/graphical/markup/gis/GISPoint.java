package com.miremex.objectmodel.elements.graphical.markup.gis;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public class GISPoint extends AbstractGISMarkup implements OMGISPoint {

    private double latitude;
    private double longitude;
    private int radius;
    private String radiusCode;
    private OMAbstractModelElement parent;
    private String name;
    private long id;
    private boolean excludeFromBuild;
    private String description;
    private Integer fillColor;
    private String fillColorCode;

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void setRadiusCode(String radiusCode) {
        this.radiusCode = radiusCode;
    }

    @Override
    public OMAbstractModelElement getParent() {
        return parent;
    }

    @Override
    public void setParent(OMAbstractModelElement parent) {
        this.parent = parent;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean isExcludeFromBuild() {
        return excludeFromBuild;
    }

    @Override
    public void setExcludeFromBuild(boolean excludeFromBuild) {
        this.excludeFromBuild = excludeFromBuild;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
    }
}
