/*
 * A range given by start and end doubles, with a value that is set independently of them.
 */
package com.miremex.objectmodel.elements;

public interface OMRangeValue {

    double getStart();

    double getEnd();

    double getValue();

    void setStart(double start);

    void setEnd(double end);

    void setValue(double value);
}
