package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMLight3D extends OMAbstractGraphicalElement {

    void setPredefinedType(LightPredefinedTypeEnum predefinedType);

    void setZ(double z);

    void setLightType(LightTypeEnum lightType);

    void setAmbientColor(Integer ambientColor);

    void setDiffuseColor(Integer diffuseColor);

    void setSpecularColor(Integer specularColor);

    void setConstantValue(float constantValue);

    void setLinearValue(float linearValue);

    void setQuadraticValue(float quadraticValue);

    void setCutOffAngle(float cutOffAngle);

    void setDropOffRate(float dropOffRate);

    void setAngleX(float angleX);

    void setAngleZ(Float angleZ);

    void setXCode(String xCode);

    void setYCode(String yCode);

    void setZCode(String zCode);

    void setAngleXCode(String angleXCode);

    void setAngleZCode(String angleZCode);

    void setEnabledCode(String enabledCode);
}
