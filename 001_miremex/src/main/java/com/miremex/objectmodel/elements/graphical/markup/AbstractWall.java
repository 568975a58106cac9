package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public abstract class AbstractWall extends AbstractModelElement implements OMAbstractWall {

    private double lineWidth;
    private String lineWidthCode;
    private double z;
    private double zHeight;
    private WallFillingTypeEnum fillingType;
    private MaterialEnum lineMaterial;
    private Integer lineColor;

    @Override
    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void setLineWidthCode(String lineWidthCode) {
        this.lineWidthCode = lineWidthCode;
    }

    @Override
    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public void setZHeight(double zHeight) {
        this.zHeight = zHeight;
    }

    @Override
    public void setFillingType(WallFillingTypeEnum fillingType) {
        this.fillingType = fillingType;
    }

    @Override
    public void setLineMaterial(MaterialEnum lineMaterial) {
        this.lineMaterial = lineMaterial;
    }

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }
}
