/*
 * Enumerates the three rotation speed units, grouped under IUnitEnum.
 */
package com.miremex.objectmodel.elements.units;

public enum RotationSpeedUnits implements IUnitEnum {
    DEG_PER_SECOND,
    RAD_PER_SECOND,
    RPM
}
