/*
 * Comparison kinds a Requirement records between its expression and bound.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public enum RequirementTypeEnum {
    EQUALS,
    LESS_OR_EQUAL,
    MORE_OR_EQUAL
}
