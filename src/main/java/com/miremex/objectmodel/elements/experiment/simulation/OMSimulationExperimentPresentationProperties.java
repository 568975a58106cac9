/*
 * Adds to presentation properties an execution mode and a real-time scale, the scale being a
 * nullable Double.
 */
package com.miremex.objectmodel.elements.experiment.simulation;

import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;

public interface OMSimulationExperimentPresentationProperties extends OMExperimentPresentationProperties {

    ExecutionModeEnum getExecutionMode();

    void setExecutionMode(ExecutionModeEnum executionMode);

    Double getRealTimeScale();

    void setRealTimeScale(Double realTimeScale);
}
