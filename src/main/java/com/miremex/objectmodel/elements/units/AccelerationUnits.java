/*
 * Enumerates the two acceleration units, grouped under IUnitEnum.
 */
package com.miremex.objectmodel.elements.units;

public enum AccelerationUnits implements IUnitEnum {
    MPS_SQ,
    FPS_SQ
}
