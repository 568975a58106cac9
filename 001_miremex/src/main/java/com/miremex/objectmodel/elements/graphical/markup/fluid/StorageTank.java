package com.miremex.objectmodel.elements.graphical.markup.fluid;

public class StorageTank extends AbstractFluidMarkup implements OMStorageTank {

    private Double diameter;
    private Double height;

    @Override
    public Double getDiameter() {
        return diameter;
    }

    @Override
    public void setDiameter(Double diameter) {
        this.diameter = diameter;
    }

    @Override
    public Double getHeight() {
        return height;
    }

    @Override
    public void setHeight(Double height) {
        this.height = height;
    }
}
