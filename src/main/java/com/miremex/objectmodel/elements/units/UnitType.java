/*
 * Enumerates the kinds of quantity a unit can belong to, plus NONE.
 */
package com.miremex.objectmodel.elements.units;

public enum UnitType {
    NONE,
    TIME,
    RATE,
    LENGTH,
    SPEED,
    ACCELERATION,
    AREA,
    AMOUNT,
    FLOW_RATE,
    ROTATION_SPEED,
    ANGLE
}
