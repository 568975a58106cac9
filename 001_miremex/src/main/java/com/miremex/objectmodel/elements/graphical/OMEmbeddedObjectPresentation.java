package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;

public interface OMEmbeddedObjectPresentation extends OMAbstractShape {

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);

    String getScaleCode();

    void setScaleCode(String scaleCode);

    String getScaleXCode();

    void setScaleXCode(String scaleXCode);

    String getScaleYCode();

    void setScaleYCode(String scaleYCode);

    String getScaleZCode();

    void setScaleZCode(String scaleZCode);

    void setDrawingMode(EoPresentationDrawingModeEnum drawingMode);

    void setRealSizeScaleValue(Long realSizeScaleValue);

    void setFixedSizeScaleValue(Long fixedSizeScaleValue);

    void setLatitude(Double latitude);

    void setLongitude(Double longitude);

    void setScaleType(EoPresentationScaleTypeEnum scaleType);
}
