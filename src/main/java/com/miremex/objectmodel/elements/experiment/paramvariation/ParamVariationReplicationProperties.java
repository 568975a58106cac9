/*
 * Adds a confidence-computation expression string to ReplicationProperties; it starts null and is
 * stored exactly as given, with no parsing or checking here.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.experiment.ReplicationProperties;

public class ParamVariationReplicationProperties extends ReplicationProperties implements OMParamVariationReplicationProperties {

    private String expressionForConfidenceComputation;

    @Override
    public String getExpressionForConfidenceComputation() {
        return expressionForConfidenceComputation;
    }

    @Override
    public void setExpressionForConfidenceComputation(String expressionForConfidenceComputation) {
        this.expressionForConfidenceComputation = expressionForConfidenceComputation;
    }
}
