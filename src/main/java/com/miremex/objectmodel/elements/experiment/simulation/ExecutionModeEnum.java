/*
 * Whether a simulation runs in virtual time or real time scaled.
 */
package com.miremex.objectmodel.elements.experiment.simulation;

public enum ExecutionModeEnum {
    virtualTime,
    realTimeScaled
}
