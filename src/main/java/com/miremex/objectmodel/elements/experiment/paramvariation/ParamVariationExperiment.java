/*
 * Holds the configuration of a parameter variation experiment: two per-parameter stores, a
 * freeform flag, a run count, and replication, presentation and model-time property objects
 * created once. Each store gets a method reference to getActiveObjectClass, followed only when the
 * store calls it, and a factory binding new values to this experiment. Both stores exist side by
 * side and keep their contents whichever way the freeform flag is set.
 */
package com.miremex.objectmodel.elements.experiment.paramvariation;

import com.miremex.objectmodel.elements.experiment.ExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.MultipleRunsExperiment;
import com.miremex.objectmodel.elements.experiment.MultipleRunsExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.OMMultipleRunsExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMParamValueStore;
import com.miremex.objectmodel.elements.experiment.ParamValueStore;

public class ParamVariationExperiment extends MultipleRunsExperiment implements OMParamVariationExperiment {

    /**
     * New freeform values start with a null expression, so readers must expect null until
     * setExpression is called.
     */
    private final OMParamValueStore<OMFreeformParamValue> freeformParamValues =
            new ParamValueStore<>(this::getActiveObjectClass, p -> new FreeformParamValue(this, p, null));
    private final OMParamValueStore<OMRangeVariationParamValue> rangeVariationParamValues =
            new ParamValueStore<>(this::getActiveObjectClass, p -> new RangeVariationParamValue(this, p));
    /**
     * The flag defaults to false and the run count to 0 until their setters run; setNumberOfRuns
     * accepts any int, including zero or negatives.
     */
    private boolean useFreeformParameters;
    private int numberOfRuns;
    private final OMParamVariationReplicationProperties replicationProperties = new ParamVariationReplicationProperties();
    private final OMExperimentPresentationProperties presentationProperties = new ExperimentPresentationProperties();
    private final MultipleRunsExperimentModelTimeProperties modelTimeProperties = new MultipleRunsExperimentModelTimeProperties();

    @Override
    public OMParamValueStore<OMFreeformParamValue> getFreeformParamValues() {
        return freeformParamValues;
    }

    @Override
    public OMParamValueStore<OMRangeVariationParamValue> getRangeVariationParamValues() {
        return rangeVariationParamValues;
    }

    @Override
    public boolean isUseFreeformParameters() {
        return useFreeformParameters;
    }

    @Override
    public void setUseFreeformParameters(boolean useFreeformParameters) {
        this.useFreeformParameters = useFreeformParameters;
    }

    @Override
    public int getNumberOfRuns() {
        return numberOfRuns;
    }

    @Override
    public void setNumberOfRuns(int numberOfRuns) {
        this.numberOfRuns = numberOfRuns;
    }

    @Override
    public OMParamVariationReplicationProperties getReplicationProperties() {
        return replicationProperties;
    }

    @Override
    public OMExperimentPresentationProperties getPresentationProperties() {
        return presentationProperties;
    }

    /**
     * Returns the concrete MultipleRunsExperimentModelTimeProperties, narrowing the interface's
     * return type.
     */
    @Override
    public MultipleRunsExperimentModelTimeProperties getModelTimeProperties() {
        return modelTimeProperties;
    }
}
