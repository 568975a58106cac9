package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.geometry.GPointList;
import com.miremex.objectmodel.elements.geometry.OMPointList;

public class CustomStation extends AbstractMaterialMarkup implements OMCustomStation {

    private OMPointList<?> pointList = new GPointList();

    @Override
    public OMPointList<?> getPointList() {
        return pointList;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }
}
