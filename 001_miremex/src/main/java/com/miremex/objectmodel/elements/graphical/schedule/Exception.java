package com.miremex.objectmodel.elements.graphical.schedule;

public class Exception {

    private final boolean annually;
    private final long start;
    private final long end;
    private final Object value;

    public Exception(boolean annually, long start, long end, Object value) {
        this.annually = annually;
        this.start = start;
        this.end = end;
        this.value = value;
    }
}
