package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Connector extends AbstractGraphicalElement implements OMConnector {

    private Boolean autoAlign;
    private OMPointList<?> pointList;
    private IConnectable source;
    private IConnectable target;

    @Override
    public void setAutoAlign(Boolean autoAlign) {
        this.autoAlign = autoAlign;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        this.pointList = pointList;
    }

    @Override
    public void setSource(IConnectable source) {
        this.source = source;
    }

    @Override
    public void setTarget(IConnectable target) {
        this.target = target;
    }
}
