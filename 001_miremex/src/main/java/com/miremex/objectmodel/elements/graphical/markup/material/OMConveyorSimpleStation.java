package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMConveyorSimpleStation extends OMAbstractMaterialMarkup {

    void setLength(IUnitValue length);

    void setLineColor(Integer lineColor);

    void setLineMaterial(MaterialEnum lineMaterial);

    void setLineColorCode(String lineColorCode);

    void setFillColor(Integer fillColor);

    void setFillMaterial(MaterialEnum fillMaterial);

    void setFillColorCode(String fillColorCode);
}
