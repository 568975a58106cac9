package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public abstract class Control extends AbstractGraphicalElement implements OMControl {

    private boolean embeddedIcon;
    private double width;
    private double height;
    private String xCode;
    private String yCode;
    private String widthCode;
    private String heightCode;
    private String visibleCode;
    private ICodeValue replicationCode;
    private boolean enabled;
    private String enableExpression;
    private String actionCode;
    private Integer fillColor;
    private String fillColorCode;

    @Override
    public void setEmbeddedIcon(boolean embeddedIcon) {
        this.embeddedIcon = embeddedIcon;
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
    public void setXCode(String xCode) {
        this.xCode = xCode;
    }

    @Override
    public void setYCode(String yCode) {
        this.yCode = yCode;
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
    public void setVisibleCode(String visibleCode) {
        this.visibleCode = visibleCode;
    }

    @Override
    public void setReplicationCode(ICodeValue replicationCode) {
        this.replicationCode = replicationCode;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setEnableExpression(String enableExpression) {
        this.enableExpression = enableExpression;
    }

    @Override
    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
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
