package com.miremex.objectmodel.elements.graphical.shapes.lines;

import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractLineStyledShape;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;

public interface OMLine extends OMAbstractShape, OMAbstractLineStyledShape, OMBaseLine {

    void setScaleXCode(String scaleXCode);

    void setScaleYCode(String scaleYCode);

    void setScaleZCode(String scaleZCode);

    void setZHeightCode(String zHeightCode);

    void setDX(double dx);

    void setDXCode(String dxCode);

    void setDY(double dy);

    void setDYCode(String dyCode);

    void setDZ(double dz);

    void setDZCode(String dzCode);
}
