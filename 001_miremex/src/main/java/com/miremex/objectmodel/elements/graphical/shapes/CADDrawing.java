package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.ArrayList;
import java.util.List;

public class CADDrawing extends AbstractShape implements OMCADDrawing {

    private double width;
    private String widthCode;
    private double height;
    private String heightCode;
    private String scaleXCode;
    private String scaleYCode;
    private OMResourceReference resourceReference;
    private Integer fillColor;
    private boolean invertDefaultColors;
    private boolean useAntialiasing;
    private List<OMCADLayer> layers = new ArrayList<>();

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setHeightCode(String heightCode) {
        this.heightCode = heightCode;
    }

    @Override
    public void setScaleXCode(String scaleXCode) {
        this.scaleXCode = scaleXCode;
    }

    @Override
    public void setScaleYCode(String scaleYCode) {
        this.scaleYCode = scaleYCode;
    }

    @Override
    public void setResourceReference(OMResourceReference resourceReference) {
        this.resourceReference = resourceReference;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setInvertDefaultColors(boolean invertDefaultColors) {
        this.invertDefaultColors = invertDefaultColors;
    }

    @Override
    public void setUseAntialiasing(boolean useAntialiasing) {
        this.useAntialiasing = useAntialiasing;
    }

    @Override
    public void setLayers(List<OMCADLayer> layers) {
        this.layers = layers;
    }
}
