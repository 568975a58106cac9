package com.miremex.objectmodel.elements.graphical.statechart;

import com.miremex.objectmodel.elements.geometry.OMPoint2D;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;

public interface OMEntryPoint extends OMAbstractStateChartElement, IPolylineModel<OMPoint2D> {

    void setLogging(Boolean logging);

    void setAction(String action);
}
