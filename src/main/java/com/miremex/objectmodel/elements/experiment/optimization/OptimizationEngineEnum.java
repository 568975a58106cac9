/*
 * Optimization engines an experiment may select; only one is defined.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public enum OptimizationEngineEnum {
    OPTQUEST
}
