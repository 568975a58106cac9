package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public interface OMPath extends OMAbstractMarkup {

    void setLineColor(Integer lineColor);

    void setLineMaterial(MaterialEnum lineMaterial);

    void setLineColorCode(String lineColorCode);

    void setLineWidth(double lineWidth);

    void setLineWidthCode(String lineWidthCode);

    void setPointList(OMPointList<?> pointList);

    void setPathType(PathTypeEnum pathType);

    void setWidth(IUnitValue width);

    void setBidirectional(boolean bidirectional);

    void setBidirectionalCodeValue(String bidirectionalCodeValue);

    void setSpeedLimit(boolean speedLimit);

    void setSpeedLimitValue(ICodeUnitValue speedLimitValue);

    void setLimitNumberOfTransporters(boolean limitNumberOfTransporters);

    void setLimitNumberOfTransportersValue(int limitNumberOfTransportersValue);

    void setLimitNumberOfTransportersCodeValue(String limitNumberOfTransportersCodeValue);
}
