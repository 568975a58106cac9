package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMArc extends OMAbstractShape, OMAbstractLineStyledShape {

    void setCircle(boolean circle);

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setScaleZCode(String scaleZCode);

    void setZHeightCode(String zHeightCode);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);

    void setRadiusX(double radiusX);

    void setRadiusXCode(String radiusXCode);

    void setRadiusY(double radiusY);

    void setRadiusYCode(String radiusYCode);

    void setFillColor(Integer fillColor);

    void setFillMaterial(MaterialEnum fillMaterial);

    void setFillColorCode(String fillColorCode);

    void setStartAngle(Double startAngle);

    void setStartAngleCode(String startAngleCode);

    void setAngle(double angle);

    void setAngleCode(String angleCode);

    void setDZ(double dz);

    void setDZCode(String dzCode);
}
