package com.miremex.objectmodel.elements.experiment;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

public interface OMTestExperiment extends OMAbstractModelElement {

    void setMaximumMemory(int maximumMemory);

    void setVmArgs(String vmArgs);

    void setCommandLineArguments(String commandLineArguments);

    void setImportText(String importText);

    void setSimulationReference(OMClassReference<?> simulationReference);

    void setModelRelativePath(String modelRelativePath);

    void setOnBeforeStartCode(String onBeforeStartCode);

    void setOnBeforeStopCode(String onBeforeStopCode);

    void setAdditionalCode(String additionalCode);
}
