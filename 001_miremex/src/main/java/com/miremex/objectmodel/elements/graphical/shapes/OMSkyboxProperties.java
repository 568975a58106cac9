package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMSkyboxProperties {

    Integer getGridColor();

    Integer getBackgroundColor();

    OMResourceReference getResourceReference();

    SkyboxEnum getEnvironmentType();

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    double getIntensity();
}
