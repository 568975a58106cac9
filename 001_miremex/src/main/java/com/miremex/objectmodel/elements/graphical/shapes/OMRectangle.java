package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.IFillable;

public interface OMRectangle extends OMAbstractShape, OMAbstractLineStyledShape, IFillable, IFillMaterialEnabled {

    void setFillColor(int fillColor);

    void setWidth(double width);

    void setHeight(double height);

    void setWidthCode(String widthCode);

    void setHeightCode(String heightCode);

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setScaleZCode(String scaleZCode);

    void setZHeightCode(String zHeightCode);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);
}
