package com.miremex.objectmodel.elements;

public interface IUnitable {

    void setUseUnits(boolean useUnits);

    void setUnit(String unit);
}
