package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Light3D extends AbstractGraphicalElement implements OMLight3D {

    private LightPredefinedTypeEnum predefinedType;
    private double z;
    private LightTypeEnum lightType;
    private Integer ambientColor;
    private Integer diffuseColor;
    private Integer specularColor;
    private float constantValue;
    private float linearValue;
    private float quadraticValue;
    private float cutOffAngle;
    private float dropOffRate;
    private float angleX;
    private Float angleZ;
    private String xCode;
    private String yCode;
    private String zCode;
    private String angleXCode;
    private String angleZCode;
    private String enabledCode;

    @Override
    public void setPredefinedType(LightPredefinedTypeEnum predefinedType) {
        this.predefinedType = predefinedType;
    }

    @Override
    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public void setLightType(LightTypeEnum lightType) {
        this.lightType = lightType;
    }

    @Override
    public void setAmbientColor(Integer ambientColor) {
        this.ambientColor = ambientColor;
    }

    @Override
    public void setDiffuseColor(Integer diffuseColor) {
        this.diffuseColor = diffuseColor;
    }

    @Override
    public void setSpecularColor(Integer specularColor) {
        this.specularColor = specularColor;
    }

    @Override
    public void setConstantValue(float constantValue) {
        this.constantValue = constantValue;
    }

    @Override
    public void setLinearValue(float linearValue) {
        this.linearValue = linearValue;
    }

    @Override
    public void setQuadraticValue(float quadraticValue) {
        this.quadraticValue = quadraticValue;
    }

    @Override
    public void setCutOffAngle(float cutOffAngle) {
        this.cutOffAngle = cutOffAngle;
    }

    @Override
    public void setDropOffRate(float dropOffRate) {
        this.dropOffRate = dropOffRate;
    }

    @Override
    public void setAngleX(float angleX) {
        this.angleX = angleX;
    }

    @Override
    public void setAngleZ(Float angleZ) {
        this.angleZ = angleZ;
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
    public void setAngleXCode(String angleXCode) {
        this.angleXCode = angleXCode;
    }

    @Override
    public void setAngleZCode(String angleZCode) {
        this.angleZCode = angleZCode;
    }

    @Override
    public void setEnabledCode(String enabledCode) {
        this.enabledCode = enabledCode;
    }
}
