package com.miremex.objectmodel.elements.experiment.optimization;

public class Constraint {

    private final Boolean enabled;
    private final String expression;
    private final ConstraintTypeEnum type;
    private final double bound;

    public Constraint(Boolean enabled, String expression, ConstraintTypeEnum type, double bound) {
        this.enabled = enabled;
        this.expression = expression;
        this.type = type;
        this.bound = bound;
    }
}
