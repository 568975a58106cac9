/*
 * Holds a simulation experiment's settings directly on top of Experiment. The presentation and
 * model-time property objects are final and built once, so callers modify them in place; the
 * parameter list and bypass flag are plain fields.
 */
package com.miremex.objectmodel.elements.experiment.simulation;

import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.experiment.Experiment;
import com.miremex.objectmodel.elements.experiment.ExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;

import java.util.ArrayList;
import java.util.List;

public class SimulationExperiment extends Experiment implements OMSimulationExperiment {

    /**
     * Starts as an empty mutable list; setParamNameValues stores the caller's list itself, so
     * later changes to that list show through the getter.
     */
    private List<OMParamNameValue> paramNameValues = new ArrayList<>();
    private final OMSimulationExperimentPresentationProperties presentationProperties = new SimulationExperimentPresentationProperties();
    private final ExperimentModelTimeProperties modelTimeProperties = new ExperimentModelTimeProperties();
    private boolean bypassInitialScreen;

    @Override
    public List<OMParamNameValue> getParamNameValues() {
        return paramNameValues;
    }

    @Override
    public void setParamNameValues(List<OMParamNameValue> paramNameValues) {
        this.paramNameValues = paramNameValues;
    }

    @Override
    public OMSimulationExperimentPresentationProperties getPresentationProperties() {
        return presentationProperties;
    }

    @Override
    public ExperimentModelTimeProperties getModelTimeProperties() {
        return modelTimeProperties;
    }

    @Override
    public boolean isBypassInitialScreen() {
        return bypassInitialScreen;
    }

    @Override
    public void setBypassInitialScreen(Boolean bypassInitialScreen) {
        // The Boolean is unboxed here, so null throws NullPointerException.
        this.bypassInitialScreen = bypassInitialScreen;
    }
}
