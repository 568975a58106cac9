/*
 * Graphical connector holding an auto-align flag, a polyline of points and its source and target
 * ends. Setting an end only stores the reference. Registering this connector in an end's
 * connection lists happens through IConnectable's add methods, which call these setters.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.GIntegerPointList;
import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Connector extends AbstractGraphicalElement implements OMConnector {

    private boolean autoAlign;
    /**
     * Starts as an empty GIntegerPointList and can be replaced through setPointList.
     */
    private OMPointList<OMPoint> pointList = new GIntegerPointList();
    private IConnectable source;
    private IConnectable target;

    @Override
    public boolean isAutoAlign() {
        return autoAlign;
    }

    @Override
    public void setAutoAlign(Boolean autoAlign) {
        // The argument is unboxed, so null throws NullPointerException.
        this.autoAlign = autoAlign;
    }

    @Override
    public OMPointList<OMPoint> getPointList() {
        return pointList;
    }

    @Override
    public void setPointList(OMPointList<?> pointList) {
        // Unchecked cast: the list is stored as given, so its element type is not verified here.
        this.pointList = (OMPointList<OMPoint>) pointList;
    }

    @Override
    public IConnectable getSource() {
        return source;
    }

    @Override
    public void setSource(IConnectable source) {
        this.source = source;
    }

    @Override
    public IConnectable getTarget() {
        return target;
    }

    @Override
    public void setTarget(IConnectable target) {
        this.target = target;
    }
}
