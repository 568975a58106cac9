package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMConveyor extends OMAbstractMaterialMarkup, IContainer {

    void setWidth(IUnitValue width);

    void setLineColor(Integer lineColor);

    void setLineMaterial(MaterialEnum lineMaterial);

    void setLineColorCode(String lineColorCode);

    void setPointList(OMPointList<?> pointList);

    void setDrawStands(boolean drawStands);

    void setStandsLevel(double standsLevel);

    void setObstacle(boolean obstacle);
}
