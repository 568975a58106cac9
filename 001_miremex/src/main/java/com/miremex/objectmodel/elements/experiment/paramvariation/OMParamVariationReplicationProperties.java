package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.experiment.OMReplicationProperties;

public interface OMParamVariationReplicationProperties extends OMReplicationProperties {

    void setExpressionForConfidenceComputation(String expressionForConfidenceComputation);
}
