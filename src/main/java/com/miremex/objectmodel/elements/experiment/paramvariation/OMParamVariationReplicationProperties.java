/*
 * Extends replication properties with one extra setting: an expression string for confidence
 * computation.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.experiment.OMReplicationProperties;

public interface OMParamVariationReplicationProperties extends OMReplicationProperties {

    String getExpressionForConfidenceComputation();

    void setExpressionForConfidenceComputation(String expressionForConfidenceComputation);
}
