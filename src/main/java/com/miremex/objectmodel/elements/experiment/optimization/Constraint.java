/*
 * Holds one optimization constraint: an enabled flag, an expression string, a comparison kind and
 * a numeric bound. All four are set once by the constructor and only read afterwards, since no
 * setters exist.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public class Constraint implements OMConstraint {

    private boolean enabled;
    private String expression;
    private ConstraintTypeEnum type;
    private double bound;

    public Constraint(Boolean enabled, String expression, ConstraintTypeEnum type, double bound) {
        // The Boolean argument is unboxed here, so passing null throws NullPointerException.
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
    public ConstraintTypeEnum getType() {
        return type;
    }

    @Override
    public double getBound() {
        return bound;
    }
}
