/*
 * Declares a parameter variation experiment over many runs that keeps two parameter stores, one of
 * freeform expressions and one of range settings, plus a flag choosing freeform use and a run
 * count. Its replication properties add a confidence expression, and its model-time properties are
 * the multiple-runs kind.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.OMMultipleRunsExperiment;
import com.miremex.objectmodel.elements.experiment.OMMultipleRunsExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMParamValueStore;

public interface OMParamVariationExperiment extends OMMultipleRunsExperiment {

    OMParamValueStore<OMFreeformParamValue> getFreeformParamValues();

    OMParamValueStore<OMRangeVariationParamValue> getRangeVariationParamValues();

    boolean isUseFreeformParameters();

    void setUseFreeformParameters(boolean useFreeformParameters);

    int getNumberOfRuns();

    void setNumberOfRuns(int numberOfRuns);

    OMParamVariationReplicationProperties getReplicationProperties();

    OMExperimentPresentationProperties getPresentationProperties();

    OMMultipleRunsExperimentModelTimeProperties getModelTimeProperties();
}
