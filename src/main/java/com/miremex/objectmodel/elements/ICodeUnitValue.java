/*
 * Combines a code value with a value-and-unit pair, typed by the code value class and the unit
 * enum.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.units.IUnitEnum;

public interface ICodeUnitValue<C extends ICodeValue, U extends IUnitEnum> extends ICodeValue, IUnitValue<C, U> {
}
