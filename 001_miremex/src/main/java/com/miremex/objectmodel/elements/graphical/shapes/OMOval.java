package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMOval extends OMAbstractShape, OMAbstractLineStyledShape {

    void setCircle(boolean circle);

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setScaleZCode(String scaleZCode);

    void setZHeightCode(String zHeightCode);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);

    void setFillColor(Integer fillColor);

    void setFillColorCode(String fillColorCode);

    void setFillMaterial(MaterialEnum fillMaterial);

    void setRadiusX(double radiusX);

    void setRadiusXCode(String radiusXCode);

    void setRadiusY(double radiusY);

    void setRadiusYCode(String radiusYCode);
}
