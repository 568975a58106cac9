/*
 * Pairs a value of any type V with an IUnitEnum unit; both are set once in the constructor and
 * only read afterwards.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.units.IUnitEnum;

public class UnitValue<V> implements IUnitValue<V, IUnitEnum> {

    private V value;
    private IUnitEnum unit;

    public UnitValue(V value, IUnitEnum unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public IUnitEnum getUnit() {
        return unit;
    }
}
