package com.miremex.objectmodel.elements.graphical.markup;

public class Slope extends AbstractMarkup implements OMSlope {

    private double dx;
    private double dy;
    private double dz;
    private double angleX;
    private Double angleZ;
    private SlopeTypeEnum type;

    @Override
    public void setDX(double dx) {
        this.dx = dx;
    }

    @Override
    public void setDY(double dy) {
        this.dy = dy;
    }

    @Override
    public void setDZ(double dz) {
        this.dz = dz;
    }

    @Override
    public void setAngleX(double angleX) {
        this.angleX = angleX;
    }

    @Override
    public void setAngleZ(Double angleZ) {
        this.angleZ = angleZ;
    }

    @Override
    public void setType(SlopeTypeEnum type) {
        this.type = type;
    }
}
