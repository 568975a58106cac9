package com.miremex.objectmodel.elements;

public class TableFunctionValue implements OMTableFunctionValue {

    private final Double argument;
    private final Double value;

    public TableFunctionValue(Double argument, Double value) {
        this.argument = argument;
        this.value = value;
    }
}
