/*
 * Read-only view of a requirement, shaped like OMConstraint but typed by RequirementTypeEnum.
 */
package com.miremex.objectmodel.elements.experiment.optimization;

public interface OMRequirement {

    boolean isEnabled();

    String getExpression();

    RequirementTypeEnum getType();

    double getBound();
}
