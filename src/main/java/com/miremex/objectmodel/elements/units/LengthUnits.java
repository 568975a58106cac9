/*
 * Enumerates metric, imperial and nautical length units, grouped under IUnitEnum.
 */
package com.miremex.objectmodel.elements.units;

public enum LengthUnits implements IUnitEnum {
    METER,
    MILLIMETER,
    CENTIMETER,
    KILOMETER,
    INCH,
    FOOT,
    YARD,
    MILE,
    NAUTICAL_MILE
}
