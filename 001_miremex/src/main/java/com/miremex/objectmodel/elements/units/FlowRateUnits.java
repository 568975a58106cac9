package com.miremex.objectmodel.elements.units;

public enum FlowRateUnits implements IUnitEnum {

}
