package com.miremex.objectmodel.elements.experiment;

public abstract class AbstractAnimationProperties implements OMAbstractAnimationProperties {

    private Boolean enableZoomAndPanning;

    @Override
    public void setEnableZoomAndPanning(Boolean enableZoomAndPanning) {
        this.enableZoomAndPanning = enableZoomAndPanning;
    }
}
