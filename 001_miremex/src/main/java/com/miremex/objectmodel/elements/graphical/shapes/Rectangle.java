package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.OMLabel;

public class Rectangle extends AbstractLineStyledShape implements OMRectangle {

    private Integer fillColor;
    private double width;
    private double height;
    private String widthCode;
    private String heightCode;
    private String scaleXCode;
    private String scaleYCode;
    private String scaleZCode;
    private String zHeightCode;
    private float rotation;
    private String rotationCode;
    private boolean embeddedIcon;
    private ICodeValue replicationCode;
    private String onClickCode;
    private String xCode;
    private String yCode;
    private String visibleCode;
    private String fillColorCode;
    private MaterialEnum fillMaterial;
    private double x;
    private double y;
    private OMLabel label;
    private boolean publicFlag;
    private boolean showAtRuntime;
    private boolean showLabel;
    private OMAbstractModelElement parent;
    private String name;
    private long id;
    private boolean excludeFromBuild;
    private String description;

    @Override
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

    @Override
    public void setHeightCode(String heightCode) {
        this.heightCode = heightCode;
    }

    @Override
    public void setScaleXCode(String scaleXCode) {
        this.scaleXCode = scaleXCode;
    }

    @Override
    public void setScaleYCode(String scaleYCode) {
        this.scaleYCode = scaleYCode;
    }

    @Override
    public void setScaleZCode(String scaleZCode) {
        this.scaleZCode = scaleZCode;
    }

    @Override
    public void setZHeightCode(String zHeightCode) {
        this.zHeightCode = zHeightCode;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setRotationCode(String rotationCode) {
        this.rotationCode = rotationCode;
    }

    @Override
    public void setEmbeddedIcon(boolean embeddedIcon) {
        this.embeddedIcon = embeddedIcon;
    }

    @Override
    public void setReplicationCode(ICodeValue replicationCode) {
        this.replicationCode = replicationCode;
    }

    @Override
    public void setOnClickCode(String onClickCode) {
        this.onClickCode = onClickCode;
    }

    @Override
    public String getXCode() {
        return xCode;
    }

    @Override
    public void setXCode(String xCode) {
        this.xCode = xCode;
    }

    @Override
    public String getYCode() {
        return yCode;
    }

    @Override
    public void setYCode(String yCode) {
        this.yCode = yCode;
    }

    @Override
    public void setVisibleCode(String visibleCode) {
        this.visibleCode = visibleCode;
    }

    @Override
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
    }

    @Override
    public void setFillMaterial(MaterialEnum fillMaterial) {
        this.fillMaterial = fillMaterial;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public void setX(double x) {
        this.x = x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void setLabel(OMLabel label) {
        this.label = label;
    }

    @Override
    public boolean isPublicFlag() {
        return publicFlag;
    }

    @Override
    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    @Override
    public void setShowAtRuntime(boolean showAtRuntime) {
        this.showAtRuntime = showAtRuntime;
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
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
