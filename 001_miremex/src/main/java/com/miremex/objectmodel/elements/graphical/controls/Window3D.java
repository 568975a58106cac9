package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.graphical.OMLabel;

public class Window3D extends Control implements OMWindow3D {

    private boolean makeDefaultViewArea;
    private boolean followCamera;
    private NavigationTypeEnum navigationType;
    private double farClippingDistance;
    private double x;
    private double y;
    private OMLabel label;
    private boolean publicFlag;
    private boolean showAtRuntime;
    private boolean showLabel;

    @Override
    public void setMakeDefaultViewArea(boolean makeDefaultViewArea) {
        this.makeDefaultViewArea = makeDefaultViewArea;
    }

    @Override
    public void setFollowCamera(boolean followCamera) {
        this.followCamera = followCamera;
    }

    @Override
    public void setNavigationType(NavigationTypeEnum navigationType) {
        this.navigationType = navigationType;
    }

    @Override
    public void setFarClippingDistance(double farClippingDistance) {
        this.farClippingDistance = farClippingDistance;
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
}
