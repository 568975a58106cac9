package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IOrderableContainer;

public interface OMGroup extends OMAbstractShape, IContainer, IOrderableContainer {

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setScaleZCode(String scaleZCode);

    void setRotationXCode(String rotationXCode);

    void setRotationYCode(String rotationYCode);

    void setRotation(float rotation);

    void setRotationCode(String rotationCode);

    void setOnDrawCode(String onDrawCode);
}
