package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAreaMarkup extends AbstractMarkup implements OMAbstractAreaMarkup {

    private Integer lineColor;
    private MaterialEnum lineMaterial;
    private String lineColorCode;
    private double lineWidth;
    private String lineWidthCode;
    private Integer fillColor;
    private MaterialEnum fillMaterial;
    private String fillColorCode;
    private EnumLineStyle lineStyle;
    private String lineStyleCode;
    private AttractorsLayoutEnum attractorsLayout;
    private final List<OMAttractor> attractors = new ArrayList<>();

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
    public void setLineStyle(EnumLineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    @Override
    public void setLineStyleCode(String lineStyleCode) {
        this.lineStyleCode = lineStyleCode;
    }

    @Override
    public void setAttractorsLayout(AttractorsLayoutEnum attractorsLayout) {
        this.attractorsLayout = attractorsLayout;
    }

    @Override
    public void addAttractor(OMAttractor attractor) {
        attractors.add(attractor);
    }
}
