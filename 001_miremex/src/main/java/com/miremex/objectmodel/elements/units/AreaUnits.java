package com.miremex.objectmodel.elements.units;

public enum AreaUnits implements IUnitEnum {

}
