package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public class GISShapeFile extends AbstractModelElement implements OMGISShapeFile {

    private OMResourceReference shapeResourceRef;
    private OMResourceReference dbfResourceRef;
    private Integer fillColor;
    private Integer lineColor;
    private int nameColumnIndex;
    private boolean visible;
    private double[] bounds;

    @Override
    public void setShapeResourceRef(OMResourceReference shapeResourceRef) {
        this.shapeResourceRef = shapeResourceRef;
    }

    @Override
    public void setDbfResourceRef(OMResourceReference dbfResourceRef) {
        this.dbfResourceRef = dbfResourceRef;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void setLineColor(Integer lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setNameColumnIndex(int nameColumnIndex) {
        this.nameColumnIndex = nameColumnIndex;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setBounds(double[] bounds) {
        this.bounds = bounds;
    }
}
