package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.ArrayList;
import java.util.List;

public class Object3D extends AbstractShape implements OMObject3D {

    private OMResourceReference resourceReference;
    private List<Object3DColorMapping> colorTable = new ArrayList<>();
    private AxisOrderEnum axisOrder;
    private boolean applyShading;
    private float rotation;
    private String rotationCode;
    private Boolean autoScale;
    private float scale;
    private String scaleCode;
    private InternalLightingEnum internalLighting;
    private Boolean ignoreSceneLights;
    private Boolean ignoreGeneratedObject;

    @Override
    public void setResourceReference(OMResourceReference resourceReference) {
        this.resourceReference = resourceReference;
    }

    @Override
    public void setColorTable(List<Object3DColorMapping> colorTable) {
        this.colorTable = colorTable;
    }

    @Override
    public void setAxisOrder(AxisOrderEnum axisOrder) {
        this.axisOrder = axisOrder;
    }

    @Override
    public void setApplyShading(boolean applyShading) {
        this.applyShading = applyShading;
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
    public void setAutoScale(Boolean autoScale) {
        this.autoScale = autoScale;
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void setScaleCode(String scaleCode) {
        this.scaleCode = scaleCode;
    }

    @Override
    public void setInternalLighting(InternalLightingEnum internalLighting) {
        this.internalLighting = internalLighting;
    }

    @Override
    public void setIgnoreSceneLights(Boolean ignoreSceneLights) {
        this.ignoreSceneLights = ignoreSceneLights;
    }

    @Override
    public void setIgnoreGeneratedObject(Boolean ignoreGeneratedObject) {
        this.ignoreGeneratedObject = ignoreGeneratedObject;
    }
}
