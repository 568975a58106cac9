package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.List;

public interface OMObject3D extends OMAbstractShape {

    void setResourceReference(OMResourceReference resourceReference);

    void setColorTable(List<Object3DColorMapping> colorTable);

    void setAxisOrder(AxisOrderEnum axisOrder);

    void setApplyShading(boolean applyShading);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);

    void setAutoScale(Boolean autoScale);

    void setScale(float scale);

    void setScaleCode(String scaleCode);

    void setInternalLighting(InternalLightingEnum internalLighting);

    void setIgnoreSceneLights(Boolean ignoreSceneLights);

    void setIgnoreGeneratedObject(Boolean ignoreGeneratedObject);
}
