/*
 * Contract for a connector: a graphical polyline element that is also a connection, with an
 * auto-align flag and a point list. Its setter accepts a list of any point type, while the getter
 * returns an OMPoint list.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.IPolylineModel;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMConnector extends OMAbstractGraphicalElement, IPolylineModel<OMPoint>, IConnection {

    boolean isAutoAlign();

    void setAutoAlign(Boolean autoAlign);

    OMPointList<OMPoint> getPointList();

    void setPointList(OMPointList<?> pointList);

    IConnectable getSource();

    void setSource(IConnectable source);

    IConnectable getTarget();

    void setTarget(IConnectable target);
}
