package com.miremex.objectmodel.elements.graphical.schedule;

public class Interval {

    private final long st;
    private final long end;
    private final Object val;

    public Interval(long st, long end, Object val) {
        this.st = st;
        this.end = end;
        this.val = val;
    }
}
