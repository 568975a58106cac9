package com.miremex.objectmodel.elements.graphical.markup.gis;

import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.shapes.ILineMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public interface OMAbstractGISMarkup extends ILineColorable, ILineMaterialEnabled {

    void setVisibleCode(String visibleCode);

    void setLineWidth(double lineWidth);

    void setLineWidthCode(String lineWidthCode);

    void setLineStyle(EnumLineStyle lineStyle);

    void setLineStyleCode(String lineStyleCode);

    void setOsmId(Long osmId);

    void setTitle(String title);

    void setReadOnly(Boolean readOnly);
}
