package com.miremex.objectmodel.elements;

public interface ICustomModifierCode {

    void setCustomModifierCode(String customModifierCode);
}
