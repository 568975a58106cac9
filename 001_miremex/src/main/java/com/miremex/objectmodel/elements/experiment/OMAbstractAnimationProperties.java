package com.miremex.objectmodel.elements.experiment;

public interface OMAbstractAnimationProperties {

    void setEnableZoomAndPanning(Boolean enableZoomAndPanning);
}
