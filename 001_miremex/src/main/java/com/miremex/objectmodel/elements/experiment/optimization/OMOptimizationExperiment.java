package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.OMMultipleRunsExperiment;
import com.miremex.objectmodel.elements.experiment.OMParamValueStore;
import com.miremex.objectmodel.elements.experiment.OMReplicationProperties;

import java.util.List;

public interface OMOptimizationExperiment extends OMMultipleRunsExperiment {

    OMParamValueStore<OMOptimizationExperimentParamValue> getParameterValuesStore();

    void setObjectiveFunctionCode(String objectiveFunctionCode);

    void setObjective(ObjectiveEnum objective);

    void setOptimizationEngine(OptimizationEngineEnum optimizationEngine);

    OMReplicationProperties getReplicationProperties();

    OMExperimentPresentationProperties getPresentationProperties();

    OMOptimizationModelTimeProperties getModelTimeProperties();

    void setConstraints(List<Constraint> constraints);

    void setRequirements(List<Requirement> requirements);
}
