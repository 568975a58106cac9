/*
 * Declares a single simulation experiment: parameter name and value pairs, presentation properties
 * carrying an execution mode, model-time properties, and a flag to bypass the initial screen.
 */
package com.miremex.objectmodel.elements.experiment.simulation;

import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;

import java.util.List;

public interface OMSimulationExperiment extends OMExperiment {

    List<OMParamNameValue> getParamNameValues();

    void setParamNameValues(List<OMParamNameValue> paramNameValues);

    OMSimulationExperimentPresentationProperties getPresentationProperties();

    OMExperimentModelTimeProperties getModelTimeProperties();

    boolean isBypassInitialScreen();

    void setBypassInitialScreen(Boolean bypassInitialScreen);
}
