package com.miremex.objectmodel.elements.units;

public enum AccelerationUnits implements IUnitEnum {

}
