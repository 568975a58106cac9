package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMConveyorSpur extends OMAbstractMarkup {

    void setOffset(Double offset);

    void setOnRightSide(Boolean onRightSide);

    void setFillColor(Integer fillColor);

    void setFillMaterial(MaterialEnum fillMaterial);

    void setFillColorCode(String fillColorCode);

    void setLineColor(Integer lineColor);

    void setLineMaterial(MaterialEnum lineMaterial);

    void setLineColorCode(String lineColorCode);
}
