/*
 * Read-only view of a constraint: enabled flag, expression, comparison kind, bound.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public interface OMConstraint {

    boolean isEnabled();

    String getExpression();

    ConstraintTypeEnum getType();

    double getBound();
}
