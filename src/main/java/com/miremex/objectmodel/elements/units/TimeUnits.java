/*
 * Enumerates time units and maps a model time unit to the constant with the same name.
 */
package com.miremex.objectmodel.elements.units;

import com.miremex.objectmodel.elements.experiment.ModelTimeUnitEnum;

import java.util.Locale;

public enum TimeUnits implements IUnitEnum {
    MONTH,
    SECOND,
    MILLISECOND,
    MINUTE,
    HOUR,
    DAY,
    WEEK,
    YEAR;

    /**
     * The time unit named as the model time unit is.
     */
    public static TimeUnits valueOf(ModelTimeUnitEnum unit) {
        // The name is upper-cased with an English locale; a name with no matching constant throws
        // IllegalArgumentException.
        return valueOf(unit.name().toUpperCase(Locale.ENGLISH));
    }
}
