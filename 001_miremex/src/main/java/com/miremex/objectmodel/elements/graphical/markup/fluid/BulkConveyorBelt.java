package com.miremex.objectmodel.elements.graphical.markup.fluid;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;

public class BulkConveyorBelt extends AbstractFluidMarkup implements OMBulkConveyorBelt {

    private Double width;
    private OMPointList<?> pointList;
    private boolean drawStands;
    private double standsLevel;
    private OMAbstractModelElement parent;
    private String name;
    private long id;
    private boolean excludeFromBuild;
    private String description;

    @Override
    public void setWidth(Double width) {
        this.width = width;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }

    @Override
    public void setDrawStands(boolean drawStands) {
        this.drawStands = drawStands;
    }

    @Override
    public void setStandsLevel(double standsLevel) {
        this.standsLevel = standsLevel;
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
}
