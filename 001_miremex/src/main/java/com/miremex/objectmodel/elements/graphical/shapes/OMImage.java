package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.List;

public interface OMImage extends OMAbstractShape {

    void setOriginalSize(Boolean originalSize);

    void setWidth(double width);

    void setWidthCode(String widthCode);

    void setHeight(double height);

    void setHeightCode(String heightCode);

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);

    void setImageIndexExpression(String imageIndexExpression);

    void setImageResourceRefs(List<OMResourceReference> imageResourceRefs);
}
