package com.miremex.objectmodel.elements;

public class RangeValue implements OMRangeValue {

    private final double start;
    private final double end;
    private final double value;

    public RangeValue(double start, double end, double value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }
}
