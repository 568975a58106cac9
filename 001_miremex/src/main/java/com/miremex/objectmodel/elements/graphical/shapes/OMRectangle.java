package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMRectangle extends OMAbstractShape {

    void setLineColor(Integer lineColor);

    void setFillColor(int fillColor);

    void setWidth(double width);

    void setHeight(double height);

    void setFillColorCode(String fillColorCode);

    void setWidthCode(String widthCode);

    void setHeightCode(String heightCode);

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setScaleZCode(String scaleZCode);

    void setZHeightCode(String zHeightCode);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);
}
