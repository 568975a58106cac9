/*
 * Enumerates the angle units, radians and degrees, grouped under IUnitEnum.
 */
package com.miremex.objectmodel.elements.units;

public enum AngleUnits implements IUnitEnum {
    RADIAN,
    DEGREE
}
