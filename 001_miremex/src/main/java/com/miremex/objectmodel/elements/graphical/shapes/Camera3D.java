package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Camera3D extends AbstractGraphicalElement implements OMCamera3D {

    private double z;
    private float rotationX;
    private Float rotationZ;
    private String xCode;
    private String yCode;
    private String zCode;
    private String rotationXCode;
    private String rotationZCode;

    @Override
    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public void setRotationX(float rotationX) {
        this.rotationX = rotationX;
    }

    @Override
    public void setRotationZ(Float rotationZ) {
        this.rotationZ = rotationZ;
    }

    @Override
    public void setXCode(String xCode) {
        this.xCode = xCode;
    }

    @Override
    public void setYCode(String yCode) {
        this.yCode = yCode;
    }

    @Override
    public void setZCode(String zCode) {
        this.zCode = zCode;
    }

    @Override
    public void setRotationXCode(String rotationXCode) {
        this.rotationXCode = rotationXCode;
    }

    @Override
    public void setRotationZCode(String rotationZCode) {
        this.rotationZCode = rotationZCode;
    }
}
