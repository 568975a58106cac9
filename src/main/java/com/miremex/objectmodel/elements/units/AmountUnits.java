/*
 * Enumerates the volume and mass units used for amounts, grouped under IUnitEnum.
 */
package com.miremex.objectmodel.elements.units;

public enum AmountUnits implements IUnitEnum {
    LITER,
    CUBIC_METER,
    GALLON,
    BARREL,
    KILOGRAM,
    TON
}
