package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.geometry.OMPointList;

public interface OMWall extends OMAbstractWall {

    void setPointList(OMPointList<?> pointList);

    void setClosed(boolean closed);
}
