/*
 * Enumerates metric, imperial and land area units, grouped under IUnitEnum.
 */
package com.miremex.objectmodel.elements.units;

public enum AreaUnits implements IUnitEnum {
    SQUARE_CENTIMETER,
    SQUARE_METER,
    SQUARE_KILOMETER,
    SQUARE_INCH,
    SQUARE_FOOT,
    SQUARE_YARD,
    SQUARE_MILE,
    HECTARE,
    ACRE
}
