package com.miremex.objectmodel.elements.units;

public enum LengthUnits implements IUnitEnum {
    METER
}
