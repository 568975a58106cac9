package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.geometry.OMPointList;

public class TargetLine extends AbstractModelElement implements OMTargetLine {

    private OMPointList<?> pointList;

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }
}
