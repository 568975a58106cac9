/*
 * One point of a table function: a boxed argument and a boxed value, either of which may be null.
 */
package com.miremex.objectmodel.elements;

public interface OMTableFunctionValue {

    Double getArgument();

    Double getValue();
}
