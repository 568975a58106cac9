/*
 * A marker interface with no members that lets every unit enum be handled as one type.
 */
package com.miremex.objectmodel.elements.units;

public interface IUnitEnum {
}
