package com.miremex.objectmodel.elements.units;

public enum TimeUnits implements IUnitEnum {
    MONTH,
    SECOND,
    MILLISECOND,
    MINUTE,
    HOUR,
    DAY,
    WEEK,
    YEAR
}
