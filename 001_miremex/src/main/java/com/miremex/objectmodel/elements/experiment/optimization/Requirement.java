package com.miremex.objectmodel.elements.experiment.optimization;

public class Requirement {

    private final OMOptimizationExperiment experiment;
    private final Boolean enabled;
    private final String expression;
    private final RequirementTypeEnum type;
    private final double bound;

    public Requirement(OMOptimizationExperiment experiment, Boolean enabled, String expression, RequirementTypeEnum type, double bound) {
        this.experiment = experiment;
        this.enabled = enabled;
        this.expression = expression;
        this.type = type;
        this.bound = bound;
    }
}
