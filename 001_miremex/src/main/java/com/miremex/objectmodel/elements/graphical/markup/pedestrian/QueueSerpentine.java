package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.markup.AbstractMarkup;

public class QueueSerpentine extends AbstractMarkup implements OMQueueSerpentine {

    private OMPointList<?> pointList;
    private Integer beltBarrierColor;
    private OMAbstractModelElement parent;
    private String name;
    private long id;
    private boolean excludeFromBuild;
    private String description;
    private boolean reversed;
    private boolean limitedCapacity;
    private String capacity;

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }

    @Override
    public void setBeltBarrierColor(Integer beltBarrierColor) {
        this.beltBarrierColor = beltBarrierColor;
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
    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public void setLimitedCapacity(boolean limitedCapacity) {
        this.limitedCapacity = limitedCapacity;
    }

    @Override
    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
}
