/*
 * How an optimization parameter's values vary: discrete, design or continuous.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public enum OptimizationParamTypeEnum {
    DISCRETE,
    DESIGN,
    CONTINUOUS
}
