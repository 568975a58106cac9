package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.List;

public interface OMCADDrawing extends OMAbstractShape {

    void setWidth(double width);

    void setWidthCode(String widthCode);

    void setHeight(double height);

    void setHeightCode(String heightCode);

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setResourceReference(OMResourceReference resourceReference);

    void setFillColor(Integer fillColor);

    void setInvertDefaultColors(boolean invertDefaultColors);

    void setUseAntialiasing(boolean useAntialiasing);

    void setLayers(List<OMCADLayer> layers);
}
