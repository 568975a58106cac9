/*
 * Plain mutable implementation of OMRangeValue, backed by three doubles.
 */
package com.miremex.objectmodel.elements;

public class RangeValue implements OMRangeValue {

    private double start;
    private double end;
    private double value;

    /**
     * All three fields start at 0.0 here.
     */
    public RangeValue() {
    }

    /**
     * Arguments are stored as given: nothing orders start before end or keeps value inside them,
     * so new RangeValue(5, 1, 9) is accepted unchanged.
     */
    public RangeValue(double start, double end, double value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    @Override
    public double getStart() {
        return start;
    }

    @Override
    public double getEnd() {
        return end;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public void setStart(double start) {
        this.start = start;
    }

    @Override
    public void setEnd(double end) {
        this.end = end;
    }

    @Override
    public void setValue(double value) {
        this.value = value;
    }
}
