/*
 * Holds one optimization requirement just as Constraint holds a constraint, but also keeps a
 * reference to its owning experiment; every value is fixed by the constructor since no setters
 * exist.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public class Requirement implements OMRequirement {

    private boolean enabled;
    private String expression;
    private RequirementTypeEnum type;
    private double bound;
    private final OMOptimizationExperiment experiment;

    public Requirement(OMOptimizationExperiment experiment, Boolean enabled, String expression, RequirementTypeEnum type, double bound) {
        this.experiment = experiment;
        // The Boolean is unboxed on assignment, so a null enabled throws NullPointerException.
        this.enabled = enabled;
        this.expression = expression;
        this.type = type;
        this.bound = bound;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public RequirementTypeEnum getType() {
        return type;
    }

    @Override
    public double getBound() {
        return bound;
    }
}
