package com.miremex.objectmodel.elements.units;

public enum RateUnits implements IUnitEnum {

}
