package com.miremex.objectmodel.elements.graphical.variables;

public interface OMAuxVariable extends OMVariable, OMDynamicVariable {

    void setConstant(boolean constant);

    void setExternal(boolean external);

    void setFormula(String formula);

    void setValue(String value);

    void setColor(Integer color);

    void setArray(boolean array);
}
