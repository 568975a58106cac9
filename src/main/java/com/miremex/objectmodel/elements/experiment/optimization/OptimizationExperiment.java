/*
 * Holds the full configuration of an optimization experiment on top of MultipleRunsExperiment.
 * Per-parameter settings live in a ParamValueStore given a method reference to
 * getActiveObjectClass, which is followed only when the store calls it and so reads whatever class
 * is active then. Replication, presentation and model-time property objects are final and created
 * once; objective, engine, code and both lists are plain mutable fields.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

import com.miremex.objectmodel.elements.experiment.ExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.MultipleRunsExperiment;
import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.OMParamValueStore;
import com.miremex.objectmodel.elements.experiment.OMReplicationProperties;
import com.miremex.objectmodel.elements.experiment.ParamValueStore;
import com.miremex.objectmodel.elements.experiment.ReplicationProperties;

import java.util.ArrayList;
import java.util.List;

public class OptimizationExperiment extends MultipleRunsExperiment implements OMOptimizationExperiment {

    /**
     * The factory lambda captures this, so every value the store creates refers back to this
     * experiment.
     */
    private final OMParamValueStore<OMOptimizationExperimentParamValue> parameterValuesStore =
            new ParamValueStore<>(this::getActiveObjectClass, p -> new OptimizationExperimentParamValue(this, p));
    private String objectiveFunctionCode;
    /**
     * Objective and engine start null until their setters run; nothing here supplies a default.
     */
    private ObjectiveEnum objective;
    private OptimizationEngineEnum optimizationEngine;
    private final OMReplicationProperties replicationProperties = new ReplicationProperties();
    private final OMExperimentPresentationProperties presentationProperties = new ExperimentPresentationProperties();
    private final OptimizationModelTimeProperties modelTimeProperties = new OptimizationModelTimeProperties();
    /**
     * Both lists start empty and mutable; the setters store the caller's list itself, so later
     * addConstraint calls write into that list.
     */
    private List<Constraint> constraints = new ArrayList<>();
    private List<Requirement> requirements = new ArrayList<>();

    @Override
    public OMParamValueStore<OMOptimizationExperimentParamValue> getParameterValuesStore() {
        return parameterValuesStore;
    }

    @Override
    public String getObjectiveFunctionCode() {
        return objectiveFunctionCode;
    }

    @Override
    public void setObjectiveFunctionCode(String objectiveFunctionCode) {
        this.objectiveFunctionCode = objectiveFunctionCode;
    }

    @Override
    public ObjectiveEnum getObjective() {
        return objective;
    }

    @Override
    public void setObjective(ObjectiveEnum objective) {
        this.objective = objective;
    }

    @Override
    public OptimizationEngineEnum getOptimizationEngine() {
        return optimizationEngine;
    }

    @Override
    public void setOptimizationEngine(OptimizationEngineEnum optimizationEngine) {
        this.optimizationEngine = optimizationEngine;
    }

    @Override
    public OMReplicationProperties getReplicationProperties() {
        return replicationProperties;
    }

    @Override
    public OMExperimentPresentationProperties getPresentationProperties() {
        return presentationProperties;
    }

    @Override
    public OptimizationModelTimeProperties getModelTimeProperties() {
        return modelTimeProperties;
    }

    @Override
    public List<Constraint> getConstraints() {
        return constraints;
    }

    @Override
    public void setConstraints(List<Constraint> constraints) {
        this.constraints = constraints;
    }

    /**
     * Appends to whichever list is current: after setConstraints with an unmodifiable list this
     * throws UnsupportedOperationException, and after setConstraints(null) it throws
     * NullPointerException.
     */
    public void addConstraint(Constraint constraint) {
        constraints.add(constraint);
    }

    @Override
    public List<Requirement> getRequirements() {
        return requirements;
    }

    @Override
    public void setRequirements(List<Requirement> requirements) {
        this.requirements = requirements;
    }
}
