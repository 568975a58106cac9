package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.graphical.markup.AbstractMarkup;
import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;

public class ConveyorSpur extends AbstractMarkup implements OMConveyorSpur {

    private Double offset;
    private Boolean onRightSide;
    private Integer fillColor;
    private MaterialEnum fillMaterial;
    private String fillColorCode;
    private Integer lineColor;
    private MaterialEnum lineMaterial;
    private String lineColorCode;

    @Override
    public void setOffset(Double offset) {
        this.offset = offset;
    }

    @Override
    public void setOnRightSide(Boolean onRightSide) {
        this.onRightSide = onRightSide;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setFillMaterial(MaterialEnum fillMaterial) {
        this.fillMaterial = fillMaterial;
    }

    @Override
    public void setFillColorCode(String fillColorCode) {
        this.fillColorCode = fillColorCode;
    }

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
}
