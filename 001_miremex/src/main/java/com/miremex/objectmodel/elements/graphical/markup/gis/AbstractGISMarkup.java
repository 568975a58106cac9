package com.miremex.objectmodel.elements.graphical.markup.gis;

import com.miremex.objectmodel.elements.graphical.shapes.MaterialEnum;
import com.miremex.objectmodel.elements.graphical.shapes.lines.EnumLineStyle;

public abstract class AbstractGISMarkup implements OMAbstractGISMarkup {

    private String visibleCode;
    private double lineWidth;
    private String lineWidthCode;
    private EnumLineStyle lineStyle;
    private String lineStyleCode;
    private Long osmId;
    private String title;
    private Boolean readOnly;
    private Integer lineColor;
    private String lineColorCode;
    private MaterialEnum lineMaterial;

    @Override
    public void setVisibleCode(String visibleCode) {
        this.visibleCode = visibleCode;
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
    public void setLineStyle(EnumLineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    @Override
    public void setLineStyleCode(String lineStyleCode) {
        this.lineStyleCode = lineStyleCode;
    }

    @Override
    public void setOsmId(Long osmId) {
        this.osmId = osmId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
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
}
