package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public interface OMAbstractLineStyledShape extends ILineMaterialEnabled, ILineColorable {

    void setLineWidth(double lineWidth);

    void setLineWidthCode(String lineWidthCode);

    void setLineStyle(EnumLineStyle lineStyle);

    void setLineStyleCode(String lineStyleCode);
}
