/*
 * Enumerates rates per time unit and maps a model time unit to the matching rate by name.
 */
package com.miremex.objectmodel.elements.units;

import com.miremex.objectmodel.elements.experiment.ModelTimeUnitEnum;

import java.util.Locale;

public enum RateUnits implements IUnitEnum {
    PER_MILLISECOND,
    PER_SECOND,
    PER_MINUTE,
    PER_HOUR,
    PER_DAY,
    PER_WEEK,
    PER_MONTH,
    PER_YEAR;

    /**
     * The rate per the model time unit.
     */
    public static RateUnits valueOf(ModelTimeUnitEnum unit) {
        // For example, a unit named HOUR gives PER_HOUR. The English locale keeps the upper-casing
        // the same everywhere, and a name with no matching constant throws
        // IllegalArgumentException.
        return valueOf("PER_" + unit.name().toUpperCase(Locale.ENGLISH));
    }
}
