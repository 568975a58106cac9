package com.miremex.objectmodel.elements;

public interface OMRangeValue {

    double getStart();

    double getEnd();

    double getValue();
}
