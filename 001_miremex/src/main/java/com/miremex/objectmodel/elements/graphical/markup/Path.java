package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public class Path extends AbstractMarkup implements OMPath {

    private Integer lineColor;
    private MaterialEnum lineMaterial;
    private String lineColorCode;
    private double lineWidth;
    private String lineWidthCode;
    private OMPointList<?> pointList;
    private PathTypeEnum pathType;
    private IUnitValue width;
    private boolean bidirectional;
    private String bidirectionalCodeValue;
    private boolean speedLimit;
    private ICodeUnitValue speedLimitValue;
    private boolean limitNumberOfTransporters;
    private int limitNumberOfTransportersValue;
    private String limitNumberOfTransportersCodeValue;

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setLineMaterial(MaterialEnum lineMaterial) {
        this.lineMaterial = lineMaterial;
    }

    @Override
    public void setLineColorCode(String lineColorCode) {
        this.lineColorCode = lineColorCode;
    }

    @Override
    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void setLineWidthCode(String lineWidthCode) {
        this.lineWidthCode = lineWidthCode;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }

    @Override
    public void setPathType(PathTypeEnum pathType) {
        this.pathType = pathType;
    }

    @Override
    public void setWidth(IUnitValue width) {
        this.width = width;
    }

    @Override
    public void setBidirectional(boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    @Override
    public void setBidirectionalCodeValue(String bidirectionalCodeValue) {
        this.bidirectionalCodeValue = bidirectionalCodeValue;
    }

    @Override
    public void setSpeedLimit(boolean speedLimit) {
        this.speedLimit = speedLimit;
    }

    @Override
    public void setSpeedLimitValue(ICodeUnitValue speedLimitValue) {
        this.speedLimitValue = speedLimitValue;
    }

    @Override
    public void setLimitNumberOfTransporters(boolean limitNumberOfTransporters) {
        this.limitNumberOfTransporters = limitNumberOfTransporters;
    }

    @Override
    public void setLimitNumberOfTransportersValue(int limitNumberOfTransportersValue) {
        this.limitNumberOfTransportersValue = limitNumberOfTransportersValue;
    }

    @Override
    public void setLimitNumberOfTransportersCodeValue(String limitNumberOfTransportersCodeValue) {
        this.limitNumberOfTransportersCodeValue = limitNumberOfTransportersCodeValue;
    }
}
