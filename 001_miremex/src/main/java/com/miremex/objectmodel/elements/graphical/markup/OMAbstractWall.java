package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.graphical.shapes.ILineMaterialEnabled;

public interface OMAbstractWall extends OMAbstractLevelLineElement, ILineMaterialEnabled {

    void setLineWidth(double lineWidth);

    void setLineWidthCode(String lineWidthCode);

    void setZHeight(double zHeight);

    void setFillingType(WallFillingTypeEnum fillingType);
}
