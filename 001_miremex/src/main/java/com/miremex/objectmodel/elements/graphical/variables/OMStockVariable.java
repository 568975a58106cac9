package com.miremex.objectmodel.elements.graphical.variables;

public interface OMStockVariable extends OMVariable, OMDynamicVariable {

    void setExpression(String expression);

    void setInitialValue(String initialValue);

    void setArray(boolean array);

    void setEquationStyle(EquationStyleEnum equationStyle);

    void setWidth(double width);

    void setHeight(double height);

    void setColor(Integer color);
}
