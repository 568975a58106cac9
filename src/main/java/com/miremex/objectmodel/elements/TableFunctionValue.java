/*
 * Implements OMTableFunctionValue as an argument and value pair fixed by the constructor; boxed
 * Doubles allow either to be null.
 */
package com.miremex.objectmodel.elements;

public class TableFunctionValue implements OMTableFunctionValue {

    private Double argument;
    private Double value;

    public TableFunctionValue(Double argument, Double value) {
        this.argument = argument;
        this.value = value;
    }

    @Override
    public Double getArgument() {
        return argument;
    }

    @Override
    public Double getValue() {
        return value;
    }
}
