/*
 * Contract for a flow: a variable that is also a connection and a dynamic variable. It adds
 * constant and external flags, formula and value strings, a color, a valve index and a point list.
 */
package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPoint;
import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.variables.OMDynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;

public interface OMFlow extends OMVariable, IConnection, OMDynamicVariable {

    boolean isConstant();

    void setConstant(boolean constant);

    boolean isExternal();

    void setExternal(boolean external);

    String getFormula();

    void setFormula(String formula);

    String getValue();

    void setValue(String value);

    Integer getColor();

    void setColor(Integer color);

    int getValveIndex();

    void setValveIndex(int valveIndex);

    OMPointList<OMPoint> getPointList();

    /**
     * Flow copies these points into its own list rather than storing this one.
     */
    void setPointList(OMPointList<OMPoint> pointList);
}
