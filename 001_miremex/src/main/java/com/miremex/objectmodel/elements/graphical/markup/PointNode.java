package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public class PointNode extends AbstractMarkup implements OMPointNode {

    private IUnitValue speedLimitValue;
    private boolean fakeNode;
    private double radius;
    private boolean speedLimit;
    private OMAbstractModelElement parent;
    private String name;
    private long id;
    private boolean excludeFromBuild;
    private String description;
    private Integer color;
    private String colorCode;

    @Override
    public void setSpeedLimitValue(IUnitValue speedLimitValue) {
        this.speedLimitValue = speedLimitValue;
    }

    @Override
    public void setFakeNode(boolean fakeNode) {
        this.fakeNode = fakeNode;
    }

    @Override
    public void setRadius(double radius) {
        this.radius = radius;
    }

    @Override
    public void setSpeedLimit(boolean speedLimit) {
        this.speedLimit = speedLimit;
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
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
