package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;

import java.util.List;

public interface OMRunConfiguration extends OMAbstractModelElement {

    void setActiveObjectClass(OMActiveObjectClass activeObjectClass);

    void setMaximumMemory(int maximumMemory);

    OMExperimentModelTimeProperties getModelTimeProperties();

    OMRunConfigurationAnimationProperties getAnimationProperties();

    void setInputsList(List<OMRunConfigurationInput> inputsList);

    void setOutputsList(List<OMRunConfigurationOutput> outputsList);
}
