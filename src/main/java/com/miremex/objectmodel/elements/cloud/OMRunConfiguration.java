/*
 * Describes a model's run configuration: which agent class runs, the maximum memory, model time
 * and animation settings, and lists of inputs and outputs given by reference.
 */
package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;

import java.util.List;

public interface OMRunConfiguration extends OMAbstractModelElement {

    OMActiveObjectClass getActiveObjectClass();

    void setActiveObjectClass(OMActiveObjectClass activeObjectClass);

    int getMaximumMemory();

    void setMaximumMemory(int maximumMemory);

    /**
     * Time and animation settings have only getters, so they are changed through the returned
     * objects, while the input and output lists can be replaced.
     */
    OMExperimentModelTimeProperties getModelTimeProperties();

    OMRunConfigurationAnimationProperties getAnimationProperties();

    List<OMRunConfigurationInput> getInputsList();

    void setInputsList(List<OMRunConfigurationInput> inputsList);

    List<OMRunConfigurationOutput> getOutputsList();

    void setOutputsList(List<OMRunConfigurationOutput> outputsList);
}
