package com.miremex.objectmodel.elements.experiment.simulation;

import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;

public interface OMSimulationExperimentPresentationProperties extends OMExperimentPresentationProperties {

    void setExecutionMode(ExecutionModeEnum executionMode);

    void setRealTimeScale(Double realTimeScale);
}
