package com.miremex.objectmodel.elements.units;

public enum AmountUnits implements IUnitEnum {

}
