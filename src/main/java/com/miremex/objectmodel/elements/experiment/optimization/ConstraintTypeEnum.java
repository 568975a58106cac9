/*
 * Comparison kinds a Constraint records between its expression and bound.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public enum ConstraintTypeEnum {
    EQUALS,
    LESS_OR_EQUAL,
    MORE_OR_EQUAL
}
