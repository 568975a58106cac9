package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public class Lift extends AbstractMaterialMarkup implements OMLift {

    private IUnitValue width;
    private IUnitValue depth;
    private float rotation;
    private LiftPlatformDrawingTypeEnum platformType;
    private boolean obstacle;
    private Integer lineColor;
    private String lineColorCode;
    private MaterialEnum lineMaterial;
    private Integer fillColor;
    private String fillColorCode;
    private MaterialEnum fillMaterial;

    @Override
    public void setWidth(IUnitValue width) {
        this.width = width;
    }

    @Override
    public void setDepth(IUnitValue depth) {
        this.depth = depth;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setPlatformType(LiftPlatformDrawingTypeEnum platformType) {
        this.platformType = platformType;
    }

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
    }

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setLineColorCode(String lineColorCode) {
        this.lineColorCode = lineColorCode;
    }

    @Override
    public void setLineMaterial(MaterialEnum lineMaterial) {
        this.lineMaterial = lineMaterial;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
    }

    @Override
    public void setFillMaterial(MaterialEnum fillMaterial) {
        this.fillMaterial = fillMaterial;
    }
}
