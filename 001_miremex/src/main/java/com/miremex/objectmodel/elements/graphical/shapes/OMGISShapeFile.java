package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMGISShapeFile extends OMAbstractModelElement {

    void setShapeResourceRef(OMResourceReference shapeResourceRef);

    void setDbfResourceRef(OMResourceReference dbfResourceRef);

    void setFillColor(Integer fillColor);

    void setLineColor(Integer lineColor);

    void setNameColumnIndex(int nameColumnIndex);

    void setVisible(boolean visible);

    void setBounds(double[] bounds);
}
