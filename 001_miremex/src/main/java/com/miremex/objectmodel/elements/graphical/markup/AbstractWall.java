package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public abstract class AbstractWall extends AbstractLevelLineElement implements OMAbstractWall {

    private double lineWidth;
    private String lineWidthCode;
    private double zHeight;
    private WallFillingTypeEnum fillingType;
    private MaterialEnum lineMaterial;

    @Override
    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void setLineWidthCode(String lineWidthCode) {
        this.lineWidthCode = lineWidthCode;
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
}
