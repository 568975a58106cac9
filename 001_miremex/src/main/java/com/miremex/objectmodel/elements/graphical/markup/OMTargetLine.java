package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;

public interface OMTargetLine extends OMAbstractModelElement {

    void setPointList(OMPointList<?> pointList);
}
