package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMCamera3D extends OMAbstractGraphicalElement {

    void setZ(double z);

    void setRotationX(float rotationX);

    void setRotationZ(Float rotationZ);

    void setXCode(String xCode);

    void setYCode(String yCode);

    void setZCode(String zCode);

    void setRotationXCode(String rotationXCode);

    void setRotationZCode(String rotationZCode);
}
