package com.miremex.objectmodel.elements.graphical.connections;

import com.miremex.objectmodel.elements.geometry.OMPointList;
import com.miremex.objectmodel.elements.graphical.variables.OMDynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;

public interface OMFlow extends OMVariable, IConnection, OMDynamicVariable {

    void setConstant(boolean constant);

    void setExternal(boolean external);

    void setFormula(String formula);

    void setValue(String value);

    void setColor(Integer color);

    void setValveIndex(int valveIndex);

    void setArray(boolean array);

    void setPointList(OMPointList<?> pointList);
}
