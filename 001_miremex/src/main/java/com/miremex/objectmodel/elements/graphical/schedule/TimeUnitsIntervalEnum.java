package com.miremex.objectmodel.elements.graphical.schedule;

public enum TimeUnitsIntervalEnum {
    days,
    weeks
}
