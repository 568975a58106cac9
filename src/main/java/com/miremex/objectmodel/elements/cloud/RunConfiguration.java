/*
 * Default implementation of OMRunConfiguration on AbstractModelElement. It holds the chosen agent
 * class, a memory limit, two settings objects created along with it, and input and output lists.
 */
package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.experiment.ExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;

import java.util.ArrayList;
import java.util.List;

public class RunConfiguration extends AbstractModelElement implements OMRunConfiguration {

    private OMActiveObjectClass activeObjectClass;
    /**
     * Starts at 0 until set, and the setter accepts any int, including negatives.
     */
    private int maximumMemory;
    /**
     * Created once per configuration and final, so getModelTimeProperties and
     * getAnimationProperties always return the same objects, and changes go through them.
     */
    private final OMExperimentModelTimeProperties modelTimeProperties = new ExperimentModelTimeProperties();
    private final OMRunConfigurationAnimationProperties animationProperties = new RunConfigurationAnimationProperties();
    /**
     * Both lists start empty, so a fresh configuration returns empty lists rather than null.
     */
    private List<OMRunConfigurationInput> inputsList = new ArrayList<>();
    private List<OMRunConfigurationOutput> outputsList = new ArrayList<>();

    @Override
    public OMActiveObjectClass getActiveObjectClass() {
        return activeObjectClass;
    }

    @Override
    public void setActiveObjectClass(OMActiveObjectClass activeObjectClass) {
        this.activeObjectClass = activeObjectClass;
    }

    @Override
    public int getMaximumMemory() {
        return maximumMemory;
    }

    @Override
    public void setMaximumMemory(int maximumMemory) {
        this.maximumMemory = maximumMemory;
    }

    @Override
    public OMExperimentModelTimeProperties getModelTimeProperties() {
        return modelTimeProperties;
    }

    @Override
    public OMRunConfigurationAnimationProperties getAnimationProperties() {
        return animationProperties;
    }

    @Override
    public List<OMRunConfigurationInput> getInputsList() {
        return inputsList;
    }

    /**
     * Replaces the list reference: the caller's list is kept without copying, and null is stored
     * as given.
     */
    @Override
    public void setInputsList(List<OMRunConfigurationInput> inputsList) {
        this.inputsList = inputsList;
    }

    @Override
    public List<OMRunConfigurationOutput> getOutputsList() {
        return outputsList;
    }

    @Override
    public void setOutputsList(List<OMRunConfigurationOutput> outputsList) {
        this.outputsList = outputsList;
    }
}
