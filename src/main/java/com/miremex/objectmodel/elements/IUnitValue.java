/*
 * Generic pair of a typed value and the unit enum it is measured in.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.units.IUnitEnum;

/**
 * A value with its unit.
 */
public interface IUnitValue<V, U extends IUnitEnum> {

    V getValue();

    U getUnit();
}
