package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.ArrayList;
import java.util.List;

public class Image extends AbstractShape implements OMImage {

    private Boolean originalSize;
    private double width;
    private String widthCode;
    private double height;
    private String heightCode;
    private String scaleXCode;
    private String scaleYCode;
    private float rotation;
    private String rotationCode;
    private String imageIndexExpression;
    private List<OMResourceReference> imageResourceRefs = new ArrayList<>();

    @Override
    public void setOriginalSize(Boolean originalSize) {
        this.originalSize = originalSize;
    }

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
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setRotationCode(String rotationCode) {
        this.rotationCode = rotationCode;
    }

    @Override
    public void setImageIndexExpression(String imageIndexExpression) {
        this.imageIndexExpression = imageIndexExpression;
    }

    @Override
    public void setImageResourceRefs(List<OMResourceReference> imageResourceRefs) {
        this.imageResourceRefs = imageResourceRefs;
    }
}
