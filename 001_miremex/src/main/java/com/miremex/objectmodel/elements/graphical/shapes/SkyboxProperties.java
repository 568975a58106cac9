package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

public class SkyboxProperties implements OMSkyboxProperties {

    private Integer gridColor;
    private Integer backgroundColor;
    private OMResourceReference resourceReference;
    private SkyboxEnum environmentType;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private double intensity;

    public SkyboxProperties() {
    }

    @Override
    public Integer getGridColor() {
        return gridColor;
    }

    @Override
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public OMResourceReference getResourceReference() {
        return resourceReference;
    }

    @Override
    public SkyboxEnum getEnvironmentType() {
        return environmentType;
    }

    @Override
    public float getRotationX() {
        return rotationX;
    }

    @Override
    public float getRotationY() {
        return rotationY;
    }

    @Override
    public float getRotationZ() {
        return rotationZ;
    }

    @Override
    public double getIntensity() {
        return intensity;
    }
}
