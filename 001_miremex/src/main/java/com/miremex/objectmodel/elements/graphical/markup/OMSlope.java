package com.miremex.objectmodel.elements.graphical.markup;

public interface OMSlope extends OMAbstractMarkup {

    void setDX(double dx);

    void setDY(double dy);

    void setDZ(double dz);

    void setAngleX(double angleX);

    void setAngleZ(Double angleZ);

    void setType(SlopeTypeEnum type);
}
