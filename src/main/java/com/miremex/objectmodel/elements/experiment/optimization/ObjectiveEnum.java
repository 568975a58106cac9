/*
 * Whether an optimization experiment seeks the largest or smallest objective.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public enum ObjectiveEnum {
    MAXIMIZE,
    MINIMIZE
}
