package com.miremex.objectmodel.elements.units;

public enum UnitType {
    NONE
}
