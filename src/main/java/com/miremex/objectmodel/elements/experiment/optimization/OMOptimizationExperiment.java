/*
 * Declares the settings of an optimization over many runs: a store of per-parameter search
 * settings, objective code with its direction, the engine choice, and constraint and requirement
 * lists. Replication, presentation and model-time properties have only getters, so callers change
 * those objects in place rather than replacing them.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.OMMultipleRunsExperiment;
import com.miremex.objectmodel.elements.experiment.OMParamValueStore;
import com.miremex.objectmodel.elements.experiment.OMReplicationProperties;

import java.util.List;

public interface OMOptimizationExperiment extends OMMultipleRunsExperiment {

    OMParamValueStore<OMOptimizationExperimentParamValue> getParameterValuesStore();

    String getObjectiveFunctionCode();

    void setObjectiveFunctionCode(String objectiveFunctionCode);

    ObjectiveEnum getObjective();

    void setObjective(ObjectiveEnum objective);

    OptimizationEngineEnum getOptimizationEngine();

    void setOptimizationEngine(OptimizationEngineEnum optimizationEngine);

    OMReplicationProperties getReplicationProperties();

    OMExperimentPresentationProperties getPresentationProperties();

    OMOptimizationModelTimeProperties getModelTimeProperties();

    /**
     * Typed to the concrete Constraint class rather than OMConstraint, so implementations hand out
     * Constraint instances.
     */
    List<Constraint> getConstraints();

    void setConstraints(List<Constraint> constraints);

    List<Requirement> getRequirements();

    void setRequirements(List<Requirement> requirements);
}
