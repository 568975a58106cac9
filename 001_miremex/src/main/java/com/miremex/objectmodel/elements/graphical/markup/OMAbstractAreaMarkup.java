package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public interface OMAbstractAreaMarkup extends OMAbstractMarkup {

    void setLineColor(Integer lineColor);

    void setLineMaterial(MaterialEnum lineMaterial);

    void setLineColorCode(String lineColorCode);

    void setLineWidth(double lineWidth);

    void setLineWidthCode(String lineWidthCode);

    void setFillColor(Integer fillColor);

    void setFillMaterial(MaterialEnum fillMaterial);

    void setFillColorCode(String fillColorCode);

    void setLineStyle(EnumLineStyle lineStyle);

    void setLineStyleCode(String lineStyleCode);

    void setAttractorsLayout(AttractorsLayoutEnum attractorsLayout);

    void addAttractor(OMAttractor attractor);
}
