package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.units.IUnitEnum;

public class UnitValue<V> implements IUnitValue<V, IUnitEnum> {

    private final V value;
    private final IUnitEnum unit;

    public UnitValue(V value, IUnitEnum unit) {
        this.value = value;
        this.unit = unit;
    }
}
