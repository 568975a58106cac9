package com.miremex.objectmodel.elements.experiment;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMMethodArgument;

import java.util.List;

public interface OMRLExperiment extends IExperimentWithRandomness, OMAbstractModelElement {

    void setActiveObjectClass(OMActiveObjectClass activeObjectClass);

    OMExperimentModelTimeProperties getModelTimeProperties();

    void setObservationData(List<OMMethodArgument> observationData);

    void setActionData(List<OMMethodArgument> actionData);

    void setConfigurationData(List<OMMethodArgument> configurationData);

    void setObservationCode(String observationCode);

    void setStopCondition(String stopCondition);

    void setActionCode(String actionCode);

    void setConfigurationCode(String configurationCode);

    void setMaximumMemory(int maximumMemory);

    void setImportText(String importText);

    void setAdditionalCode(String additionalCode);
}
