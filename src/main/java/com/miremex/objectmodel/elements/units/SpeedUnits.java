/*
 * Enumerates the five linear speed units, grouped under IUnitEnum.
 */
package com.miremex.objectmodel.elements.units;

public enum SpeedUnits implements IUnitEnum {
    MPS,
    KPH,
    FPS,
    MPH,
    KNOT
}
