/*
 * Adds an execution mode and a real-time scale to the base presentation properties.
 */
package com.miremex.objectmodel.elements.experiment.simulation;

import com.miremex.objectmodel.elements.experiment.ExperimentPresentationProperties;

public class SimulationExperimentPresentationProperties extends ExperimentPresentationProperties implements OMSimulationExperimentPresentationProperties {

    /**
     * Mode defaults to virtualTime, though setExecutionMode accepts null; the scale has no default
     * and stays null until set.
     */
    private ExecutionModeEnum executionMode = ExecutionModeEnum.virtualTime;
    private Double realTimeScale;

    @Override
    public ExecutionModeEnum getExecutionMode() {
        return executionMode;
    }

    @Override
    public void setExecutionMode(ExecutionModeEnum executionMode) {
        this.executionMode = executionMode;
    }

    @Override
    public Double getRealTimeScale() {
        return realTimeScale;
    }

    @Override
    public void setRealTimeScale(Double realTimeScale) {
        this.realTimeScale = realTimeScale;
    }
}
