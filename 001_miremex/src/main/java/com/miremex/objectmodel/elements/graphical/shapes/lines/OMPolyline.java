package com.miremex.objectmodel.elements.graphical.shapes.lines;

import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractLineStyledShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;

public interface OMPolyline extends OMAbstractShape, OMAbstractLineStyledShape, OMBaseLine {

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setScaleZCode(String scaleZCode);

    void setZHeightCode(String zHeightCode);

    void setDXCode(String dxCode);

    void setDYCode(String dyCode);

    void setDZCode(String dzCode);

    void setFillColor(Integer fillColor);

    void setFillColorCode(String fillColorCode);

    void setFillMaterial(MaterialEnum fillMaterial);

    void setPointsCode(String pointsCode);

    void setPointList(OMPointList<?> pointList);

    void setClosed(boolean closed);
}
