/*
 * Describes an experiment that carries a list of parameter name and value pairs along with
 * presentation and model-time property objects. It extends OMExperiment directly, so it exposes no
 * replication properties and no per-parameter value store.
 */
package com.miremex.objectmodel.elements.experiment.compareruns;

import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;

import java.util.List;

public interface OMCompareRunsExperiment extends OMExperiment {

    List<OMParamNameValue> getParamNameValues();

    void setParamNameValues(List<OMParamNameValue> paramNameValues);

    OMExperimentPresentationProperties getPresentationProperties();

    OMExperimentModelTimeProperties getModelTimeProperties();
}
