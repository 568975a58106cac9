package com.miremex.objectmodel.elements.graphical.shapes.lines;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.OMLabel;
import com.miremex.objectmodel.elements.graphical.shapes.AbstractLineStyledShape;

public class Line extends AbstractLineStyledShape implements OMLine {

    private String scaleXCode;
    private String scaleYCode;
    private String scaleZCode;
    private String zHeightCode;
    private double dx;
    private String dxCode;
    private double dy;
    private String dyCode;
    private double dz;
    private String dzCode;
    private boolean embeddedIcon;
    private ICodeValue replicationCode;
    private String onClickCode;
    private String xCode;
    private String yCode;
    private String visibleCode;
    private int beginArrowSize;
    private int beginArrowStyle;
    private int endArrowSize;
    private int endArrowStyle;
    private String rotationCode;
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
    public void setDX(double dx) {
        this.dx = dx;
    }

    @Override
    public void setDXCode(String dxCode) {
        this.dxCode = dxCode;
    }

    @Override
    public void setDY(double dy) {
        this.dy = dy;
    }

    @Override
    public void setDYCode(String dyCode) {
        this.dyCode = dyCode;
    }

    @Override
    public void setDZ(double dz) {
        this.dz = dz;
    }

    @Override
    public void setDZCode(String dzCode) {
        this.dzCode = dzCode;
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
    public void setBeginArrowSize(int beginArrowSize) {
        this.beginArrowSize = beginArrowSize;
    }

    @Override
    public void setBeginArrowStyle(int beginArrowStyle) {
        this.beginArrowStyle = beginArrowStyle;
    }

    @Override
    public void setEndArrowSize(int endArrowSize) {
        this.endArrowSize = endArrowSize;
    }

    @Override
    public void setEndArrowStyle(int endArrowStyle) {
        this.endArrowStyle = endArrowStyle;
    }

    @Override
    public void setRotationCode(String rotationCode) {
        this.rotationCode = rotationCode;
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
