package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.units.IUnitEnum;

public interface IUnitValue<V, U extends IUnitEnum> {
}
