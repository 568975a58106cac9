package com.miremex.objectmodel.elements.graphical.markup;

public class RectangleWall extends AbstractShapedWall implements OMRectangleWall {

    private double width;
    private double height;

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }
}
