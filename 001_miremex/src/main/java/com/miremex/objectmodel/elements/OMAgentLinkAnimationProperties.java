package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.LineArrowEnum;
import com.miremex.objectmodel.elements.graphical.LineArrowPositionEnum;
import com.miremex.objectmodel.elements.graphical.LineZOrderEnum;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public interface OMAgentLinkAnimationProperties {

    boolean isDrawLine();

    EnumLineStyle getLineStyle();

    double getLineWidth();

    Integer getLineColor();

    LineZOrderEnum getLineZOrder();

    LineArrowEnum getLineArrow();

    LineArrowPositionEnum getLineArrowPosition();
}
