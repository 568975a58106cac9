package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMAbstractWall extends OMAbstractModelElement {

    void setLineWidth(double lineWidth);

    void setLineWidthCode(String lineWidthCode);

    void setZ(double z);

    void setZHeight(double zHeight);

    void setFillingType(WallFillingTypeEnum fillingType);

    void setLineMaterial(MaterialEnum lineMaterial);

    void setLineColor(Integer lineColor);
}
